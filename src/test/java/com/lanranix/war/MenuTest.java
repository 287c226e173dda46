/*
 * Tests Menu: its buttons open Carga with "juego" or "online" as "tipo" and show AdBuddiz ads. Its
 * mensaje button shows an interstitial and a dialog. Its music loops, pauses and resumes at the
 * same position, and closing the activity clears the AdBuddiz activity. The logs helper, also used
 * by JuegoTest, counts log lines for a tag that contain a text.
 */
package com.lanranix.war;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Before
	public void setUp() {
		// This runs before each test. Any data source then gets 60 s of media with no preparation
		// delay, so Menu's MediaPlayer can prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
	}

	@Test
	public void buttonsOpenCargaWithTheirTipoAndShowAds() {
		Menu menu = Robolectric.buildActivity(Menu.class).setup().get();

		menu.findViewById(R.id.juego).performClick();
		Intent juego = shadowOf(menu).getNextStartedActivity();
		assertEquals(Carga.class.getName(), juego.getComponent().getClassName());
		assertEquals("juego", juego.getStringExtra("tipo"));
		menu.findViewById(R.id.online).performClick();
		assertEquals("online", shadowOf(menu).getNextStartedActivity().getStringExtra("tipo"));
		// One AdBuddiz ad is expected for each of the two button clicks above.
		assertEquals(2, logs("AdBuddiz", "ad shown"));

		menu.findViewById(R.id.mensaje).performClick();
		menu.findViewById(R.id.mensaje).performClick();
		// The stub logs ": shown" only once per loadAd, so two such lines mean each click loaded
		// the interstitial again before showing it.
		assertEquals(2, logs("Ads", "interstitial YOUR_INTERSTITIAL_AD_UNIT_ID: shown"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(menu.getString(R.string.mensaje_titulo), shadowOf(dialog).getTitle().toString());
		assertEquals(menu.getString(R.string.mensaje_text), shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void musicLoopsPausesAndPlaysOnFromWhereItStopped() throws Exception {
		ActivityController<Menu> controller = Robolectric.buildActivity(Menu.class).setup();
		// The private field is read by reflection. Renaming "player" breaks this test at run time,
		// not at compile time.
		Field field = Menu.class.getDeclaredField("player");
		field.setAccessible(true);
		MediaPlayer player = (MediaPlayer) field.get(controller.get());
		assertTrue(player.isPlaying());
		assertTrue(player.isLooping());

		// Advancing the main looper's clock by 1.5 s moves the playing position forward, which is
		// why stoppedAt must be at least 1500.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		controller.pause();
		int stoppedAt = player.getCurrentPosition();
		assertFalse(player.isPlaying());
		assertTrue(stoppedAt >= 1500);

		// Three seconds pass while paused. After resume the position must still equal stoppedAt,
		// not stoppedAt plus 3000.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		controller.resume();
		assertTrue(player.isPlaying());
		assertEquals(stoppedAt, player.getCurrentPosition());

		controller.pause().stop().destroy();
		// In the AdBuddiz stub only onDestroy sets the activity to null, so Menu's destruction
		// must reach that call.
		assertNull(AdBuddiz.getActivity());
	}

	static long logs(String tag, String text) {
		return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
	}
}
