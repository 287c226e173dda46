/*
 * On a 400 by 700 dp xhdpi screen, checks the Point that n.a returns for an activity after
 * AdBuddiz.cacheAds, against the display's pixel size less fixed margins.
 */
package com.purplebrain.adbuddiz.sdk.h;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Point;
import android.util.DisplayMetrics;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ScreenRoomTest {

	@Test
	@Config(qualifiers = "w400dp-h700dp-xhdpi")
	public void roomIsDisplayLessRectMarginPaddingAndInfo() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdBuddiz.cacheAds(activity);
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();

		Point room = n.a(activity);

		// At density 2: rect edges 1 dp = 2 px, margin 16, padding 26, info height 50.
		assertEquals(metrics.widthPixels - 2 - 2 - 16, room.x);
		assertEquals(metrics.heightPixels - 2 - 2 - 16 - 26 - 50, room.y);
		// xhdpi is density 2, so the width is 800 px, and 800 − 2 − 2 − 16 = 780.
		assertEquals(800 - 20, room.x);
	}
}
