/*
 * Tests the launcher splash, MainActivity, and holds static helpers that CargaTest reuses. Loader
 * threads are found by the stack frames of the activity's "$1" class. Callers must snapshot those
 * threads before building an activity, call newLoader after building it, and only then close it
 * and join the thread. waitForNextStarted idles the main looper until the activity starts another,
 * and it consumes that intent.
 */
package com.lanranix.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdView;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app as its host does, from the manifest's launcher entry, and follows it to Menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherSplashFillsItsLoaderThenOpensMenu() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The package manager resolves the manifest's launcher activity, and activityOf turns its
		// component name into the class to build.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(activityOf(launch), launch).setup().get();
		// Each of the three banner containers must hold an AdView as its first child.
		for (int id : new int[] {R.id.anuncio, R.id.anuncio_main, R.id.anuncio_main3}) {
			assertTrue(((ViewGroup) splash.findViewById(id)).getChildAt(0) instanceof AdView);
		}
		ProgressBar progreso = (ProgressBar) splash.findViewById(R.id.progreso);

		// The splash's loader gets time to start, so it is in the snapshot below, and time to move
		// its bar past zero before the check at the end of this block.
		Thread.sleep(1500);
		Set<Thread> running = loaderThreads(MainActivity.class);
		// A second MainActivity is built only so it can be closed at once. Its own loader thread
		// must stop within the one-second join.
		ActivityController<MainActivity> closed = Robolectric.buildActivity(MainActivity.class).setup();
		Thread closedLoader = newLoader(MainActivity.class, running);
		closed.pause().stop().destroy();
		closedLoader.join(1000);
		assertFalse(closedLoader.isAlive());
		ShadowLooper.idleMainLooper();
		assertTrue(progreso.getProgress() > 0);

		Intent next = waitForNextStarted(splash, 100_000);
		assertEquals(Menu.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertEquals(100, progreso.getProgress());

		// Every data source then reports 60 s of media with no preparation delay, so the
		// MediaPlayer of the Menu built next has something to play.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
		Activity menu = Robolectric.buildActivity(activityOf(next), next).setup().get();
		assertTrue(((ViewGroup) menu.findViewById(R.id.anuncio2)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void offlineShowsConnectionDialogWhoseButtonCloses() {
		Context app = RuntimeEnvironment.getApplication();
		// With no active network info the device looks offline, which is expected to make the
		// splash show the connection dialog instead of loading.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Activity splash = Robolectric.buildActivity(MainActivity.class).setup().get();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.conexion_titulo), shadowOf(dialog).getTitle().toString());
		assertEquals(app.getString(R.string.conexion_text), shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the button's click handling before the activity's state is read.
		ShadowLooper.idleMainLooper();

		assertTrue(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	/**
	 * The cast is unchecked. A component naming a non-activity class fails only later, when
	 * Robolectric builds it.
	 */
	@SuppressWarnings("unchecked")
	static Class<? extends Activity> activityOf(Intent intent) throws ClassNotFoundException {
		return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
	}

	/** The live threads that run the activity's loader. */
	static Set<Thread> loaderThreads(Class<? extends Activity> activity) {
		// javac names the first anonymous class declared in the activity "$1". A thread is counted
		// only while one of its stack frames is in that class at the moment of the snapshot.
		String loader = activity.getName() + "$1";
		return Thread.getAllStackTraces().entrySet().stream()
				.filter(entry -> Arrays.stream(entry.getValue()).anyMatch(frame -> frame.getClassName().equals(loader)))
				.map(Map.Entry::getKey).collect(Collectors.toSet());
	}

	/** Waits for the one loader thread that is not among those already running. */
	static Thread newLoader(Class<? extends Activity> activity, Set<Thread> running) throws InterruptedException {
		// This sleep gives the new thread time to start and enter the loader. The assert fails if
		// no new thread appeared or if more than one did.
		Thread.sleep(500);
		Set<Thread> loaders = loaderThreads(activity);
		loaders.removeAll(running);
		assertEquals(1, loaders.size());
		return loaders.iterator().next();
	}

	/** Idles the main looper while a loader thread runs, until the activity starts another. */
	static Intent waitForNextStarted(Activity activity, long timeoutMs) throws InterruptedException {
		// Polls every 250 ms. getNextStartedActivity removes the intent it returns, so each
		// started activity is seen by one call only.
		long deadline = System.currentTimeMillis() + timeoutMs;
		Intent next = null;
		while (next == null && System.currentTimeMillis() < deadline) {
			Thread.sleep(250);
			ShadowLooper.idleMainLooper();
			next = shadowOf(activity).getNextStartedActivity();
		}
		assertTrue("no activity started within " + timeoutMs + " ms", next != null);
		// One more idle lets work posted along with the start run before the caller checks
		// isFinishing or progress.
		ShadowLooper.idleMainLooper();
		return next;
	}
}
