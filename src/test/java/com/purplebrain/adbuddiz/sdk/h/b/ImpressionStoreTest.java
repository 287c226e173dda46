/*
 * Tests the static helpers of c on the "ABZ-impr" preferences, seeded with keys of each kind.
 */
package com.purplebrain.adbuddiz.sdk.h.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImpressionStoreTest {

	@Test
	public void collectsTrimsReadsWritesAndClears() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		SharedPreferences pref = context.getSharedPreferences("ABZ-impr", Context.MODE_PRIVATE);
		pref.edit().putString("A-x", "[1,2]").putString("A-bad", "{nope").putString("MRAID", "[1,2,3,4,5]")
				.putString("other", "kept").commit();

		// The "A-" prefix is stripped, so "A-x" becomes "x". Unparseable "A-bad" is skipped, and
		// "MRAID" and "other" are left out, so the length is 1.
		JSONObject all = c.a(context);
		assertEquals("[1,2]", all.getJSONArray("x").toString());
		assertFalse(all.has("bad"));
		assertEquals(1, all.length());

		// Keeping the last 2 of [1,2,3,4,5] leaves [4,5].
		c.keepLastMraid(context, 2);
		assertEquals("[4,5]", c.b(context).toString());

		// The array is stored under "y" as given, with no "A-" prefix, as the final key set shows.
		// Unparseable or absent keys read as [].
		c.a(pref, "y", new JSONArray("[7]"));
		assertEquals("[7]", c.a(pref, "y").toString());
		assertEquals("[]", c.a(pref, "A-bad").toString());
		assertEquals("[]", c.a(pref, "missing").toString());

		// Removes "A-x", "A-bad" and "MRAID" but keeps "other" and "y".
		c.a(pref);
		assertEquals(new HashSet<>(Arrays.asList("other", "y")), pref.getAll().keySet());
	}
}
