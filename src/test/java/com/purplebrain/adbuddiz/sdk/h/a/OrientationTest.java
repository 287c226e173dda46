/*
 * Builds an activity under each of four screen qualifiers, caches it in AdBuddiz, and compares
 * d.a() with the expected stub orientation. Tall screens give PORT, wide ones LAND, and square
 * ones follow the port or land qualifier.
 */
package com.purplebrain.adbuddiz.sdk.h.a;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.purplebrain.adbuddiz.sdk.e.f;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OrientationTest {

	@Test
	public void tallIsPortWideIsLandSquareFollowsConfiguration() {
		assertEquals(f.PORT, orientationOn("w400dp-h800dp"));
		assertEquals(f.LAND, orientationOn("w800dp-h400dp"));
		assertEquals(f.LAND, orientationOn("w500dp-h500dp-land"));
		assertEquals(f.PORT, orientationOn("w500dp-h500dp-port"));
	}

	private static f orientationOn(String qualifiers) {
		// The qualifiers are set before the activity is built, so the activity is created with the
		// new configuration.
		RuntimeEnvironment.setQualifiers(qualifiers);
		AdBuddiz.cacheAds(Robolectric.buildActivity(Activity.class).setup().get());
		return d.a();
	}
}
