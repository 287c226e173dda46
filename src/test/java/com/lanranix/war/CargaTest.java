/*
 * Robolectric tests of Carga, which is started with a "tipo" extra. With "juego", a first Carga is
 * destroyed just after a second one is built. Its loader thread must end within a second, and the
 * second Carga must then open Juego once, finish, and show full progress. With "online", Carga
 * must show its online text and fill its bar, but open nothing and not finish.
 */
package com.lanranix.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CargaTest {

	@Test
	public void juegoLoaderOpensJuegoUnlessClosedFirst() throws Exception {
		Intent tipo = new Intent(RuntimeEnvironment.getApplication(), Carga.class).putExtra("tipo", "juego");
		// The snapshot is taken before any Carga is built, so that newLoader can tell this test's
		// loader thread from loader threads left over from earlier activities.
		Set<Thread> running = MainActivityTest.loaderThreads(Carga.class);
		ActivityController<Carga> closed = Robolectric.buildActivity(Carga.class, tipo).setup();
		// This must run before the second Carga is built. Once it is built, two new loader threads
		// exist and newLoader's check for exactly one fails.
		Thread closedLoader = MainActivityTest.newLoader(Carga.class, running);
		Carga carga = Robolectric.buildActivity(Carga.class, tipo).setup().get();
		// Destroying the first activity must stop its loader thread. join waits up to 1000 ms, so
		// a thread that ignores the close is still alive at the next check.
		closed.pause().stop().destroy();
		closedLoader.join(1000);
		assertFalse(closedLoader.isAlive());

		Intent next = MainActivityTest.waitForNextStarted(carga, 150_000);
		assertEquals(Juego.class.getName(), next.getComponent().getClassName());
		assertTrue(carga.isFinishing());
		assertEquals(100, ((ProgressBar) carga.findViewById(R.id.progreso2)).getProgress());

		// getNextStartedActivity removed Juego's intent, so a null after two more seconds means
		// nothing else has been started.
		Thread.sleep(2000);
		assertNull(shadowOf(carga).getNextStartedActivity());
		assertTrue(closed.get().isDestroyed());
	}

	@Test
	public void onlineLoaderShowsItsTextAndOpensNothing() throws Exception {
		Intent tipo = new Intent(RuntimeEnvironment.getApplication(), Carga.class).putExtra("tipo", "online");
		Carga carga = Robolectric.buildActivity(Carga.class, tipo).setup().get();
		assertEquals(carga.getString(R.string.cargando_text_online),
				((TextView) carga.findViewById(R.id.textViewCarga)).getText().toString());

		ProgressBar progreso = (ProgressBar) carga.findViewById(R.id.progreso2);
		long deadline = System.currentTimeMillis() + 240_000;
		// This polls every 500 ms for up to 240 s and idles the main looper on each pass, so tasks
		// posted to it have run before progress is read again.
		while (progreso.getProgress() < 100 && System.currentTimeMillis() < deadline) {
			Thread.sleep(500);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(100, progreso.getProgress());
		Thread.sleep(1000);
		assertNull(shadowOf(carga).getNextStartedActivity());
		assertFalse(carga.isFinishing());
	}
}
