/*
 * Builds b_2 from an ad event name, a stub video, an ad id, a millisecond offset and the stub
 * sender l, which logs "impression sent". Checks a(), b(), and c() for the delay. Time offsets
 * come from stub a_2, which places VAST events within the video's duration, and from stub h, which
 * counts down to the skip offset.
 */
package com.purplebrain.adbuddiz.sdk.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.purplebrain.adbuddiz.sdk.a.l;
import com.purplebrain.adbuddiz.sdk.e.a.a.a;
import com.purplebrain.adbuddiz.sdk.i.b.b.d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ImpressionHelperTest {
	private final l sender = new l();
	/**
	 * A 40 s video that can be skipped at 5 s.
	 */
	private final a video = new a(40_000, 5_000);

	@Test
	public void timedTriggerIsTimedAndNotSentOnPlayerEvents() {
		b_2 midpoint = new b_2(new com.purplebrain.adbuddiz.sdk.e.a.i("midpoint"), video, "ad-1", 1_000, sender);
		assertFalse(midpoint.a());
		assertTrue(midpoint.b());
		// The midpoint is at 40000 / 2 = 20000 ms in stub a_2, less the 1000 passed in, which
		// gives 19000.
		assertEquals(19_000, midpoint.c());
		midpoint.a(new d("midpoint"));
		// A timed trigger sends nothing, even on a player event of the same name.
		assertEquals(0, impressions());
	}

	@Test
	public void untimedTriggerIsSentOnItsOwnPlayerEventOnly() {
		b_2 pause = new b_2(new com.purplebrain.adbuddiz.sdk.e.a.i("pause"), video, "ad-2", null, sender);
		// Stub a_2 has no time for "pause", so this trigger is not timed.
		assertFalse(pause.b());
		pause.a(new d("resume"));
		assertEquals(0, impressions());
		pause.a(new d("pause"));
		assertEquals(1, impressions());
	}

	@Test
	public void impressionIsLeftToCallerAndSkipoffsetIsTimedBySkipHelper() {
		assertTrue(new b_2(new com.purplebrain.adbuddiz.sdk.e.a.i("impression"), video, "ad-3", null, sender).a());

		b_2 skip = new b_2(new com.purplebrain.adbuddiz.sdk.e.a.i("skipoffset"), video, "ad-4", 2_000, sender);
		assertFalse(skip.a());
		assertTrue(skip.b());
		// The 5000 ms skip offset less the 2000 ms passed in gives 3000 ms in stub h.
		assertEquals(3_000, skip.c());

		a unskippable = new a(40_000, null);
		// With a null skip offset, stub h returns null, and a() is expected to be true.
		assertTrue(new b_2(new com.purplebrain.adbuddiz.sdk.e.a.i("skipoffset"), unskippable, "ad-5", null, sender).a());
	}

	private static long impressions() {
		return ShadowLog.getLogsForTag("AdBuddiz").stream().filter(item -> item.msg.startsWith("impression sent")).count();
	}
}
