/*
 * Runs f on an activity several times with values put in Settings.Secure, which the stub client h
 * reads. After each run it checks the "ABZ-prefs" keys "ai", "lat" and "aif".
 */
package com.purplebrain.adbuddiz.sdk.h.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdIdInfoTest {

	@Test
	public void keepsIdAndFlagWhenTheyChangeAndStampsEveryRun() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdBuddiz.cacheAds(activity);
		ContentResolver resolver = activity.getContentResolver();
		SharedPreferences prefs = activity.getSharedPreferences("ABZ-prefs", Context.MODE_PRIVATE);

		// A non-zero limit_ad_tracking reads as true in stub h, so "lat" is expected to be true.
		Settings.Secure.putString(resolver, "advertising_id", "id-1");
		Settings.Secure.putInt(resolver, "limit_ad_tracking", 1);
		new f(activity).run();
		assertEquals("id-1", prefs.getString("ai", null));
		assertTrue(prefs.getBoolean("lat", false));

		// "aif" is reset to 0 with the id unchanged. After another run it is above 0, so the stamp
		// is written even when nothing changed.
		prefs.edit().putLong("aif", 0).commit();
		new f(activity).run();
		assertTrue(prefs.getLong("aif", 0) > 0);

		Settings.Secure.putString(resolver, "advertising_id", "id-2");
		new f(activity).run();
		assertEquals("id-2", prefs.getString("ai", null));

		// With the id gone, no "ai" is stored, while "lat" stays true because limit_ad_tracking is
		// still 1.
		Settings.Secure.putString(resolver, "advertising_id", null);
		new f(activity).run();
		assertNull(prefs.getString("ai", null));
		assertTrue(prefs.getBoolean("lat", false));
	}
}
