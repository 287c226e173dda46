/*
 * Taps the ansia view on a set-up Juego twenty times. Around each click it compares the Ads and
 * AdBuddiz log counts to record which taps showed an ad.
 */
package com.lanranix.war;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JuegoTest {

	@Test
	public void tapsShowInterstitialOnFifthAndAdBuddizOnFifteenthThenCountAgain() {
		Juego juego = Robolectric.buildActivity(Juego.class).setup().get();
		View ansia = juego.findViewById(R.id.ansia);
		List<Integer> interstitials = new ArrayList<>();
		List<Integer> adBuddiz = new ArrayList<>();
		// The stub logs ": not loaded, not shown" for a show without a fresh load, which this text
		// does not match.
		String interstitialShown = "interstitial YOUR_INTERSTITIAL_AD_UNIT_ID: shown";
		for (int tap = 1; tap <= 20; tap++) {
			long shownBefore = MenuTest.logs("Ads", interstitialShown);
			long buddizBefore = MenuTest.logs("AdBuddiz", "ad shown");
			ansia.performClick();
			if (MenuTest.logs("Ads", interstitialShown) > shownBefore) {
				interstitials.add(tap);
			}
			if (MenuTest.logs("AdBuddiz", "ad shown") > buddizBefore) {
				adBuddiz.add(tap);
			}
		}
		// Ads are expected at 5 and 20 but not at 10. After the AdBuddiz ad at tap 15 the count of
		// five starts over.
		assertEquals(Arrays.asList(5, 20), interstitials);
		assertEquals(Arrays.asList(15), adBuddiz);
	}
}
