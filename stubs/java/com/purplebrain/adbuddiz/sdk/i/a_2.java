// Stand-in for the AdBuddiz SDK's VAST timing: the ms at which a tracking event falls.
package com.purplebrain.adbuddiz.sdk.i;

import com.purplebrain.adbuddiz.sdk.i.a.b;

public final class a_2 {
	public static long a(String event, long durationMs) throws b {
		switch (event) {
		case "start":
			return 0;
		case "firstQuartile":
			return durationMs / 4;
		case "midpoint":
			return durationMs / 2;
		case "thirdQuartile":
			return durationMs * 3 / 4;
		case "complete":
			return durationMs;
		default:
			throw new b(event);
		}
	}
}
