/*
 * With the stub config's threshold t set to 200 ms, runs detector i on a playing 60 s shadow
 * MediaPlayer while the shadow clock is moved. It records each boolean given to the listener.
 */
package com.purplebrain.adbuddiz.sdk.i;

import static org.junit.Assert.assertEquals;

import android.media.MediaPlayer;

import com.purplebrain.adbuddiz.sdk.d.h;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StuckPlayerDetectorTest {

	@Test
	public void tellsListenerOnlyWhenPlaybackFallsBehindTheTickByMoreThanThreshold() throws Exception {
		// The config is a static single instance, so this value stays set for later tests in the
		// same JVM.
		h.a().b().t = 200;
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("video"), new ShadowMediaPlayer.MediaInfo(60_000, 0));
		MediaPlayer player = new MediaPlayer();
		player.setDataSource("video");
		player.prepare();
		player.start();
		List<Boolean> told = new ArrayList<>();
		i detector = new i(told::add, player);

		detector.onTick(0);
		ShadowSystemClock.advanceBy(Duration.ofMillis(1_000));
		// After 1000 ms of clock, no report is expected.
		detector.onTick(0);
		assertEquals(Arrays.asList(), told);

		// A tick at the same instant as the last one is expected to report true once.
		detector.onTick(0);
		assertEquals(Arrays.asList(true), told);

		ShadowSystemClock.advanceBy(Duration.ofMillis(900));
		// After 900 ms more, no further report is expected.
		detector.onTick(0);
		assertEquals(Arrays.asList(true), told);
	}
}
