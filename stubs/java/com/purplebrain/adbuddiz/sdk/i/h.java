// Stand-in for the AdBuddiz SDK's skip helper: the ms from a position to the video's skip offset.
package com.purplebrain.adbuddiz.sdk.i;

import com.purplebrain.adbuddiz.sdk.e.a.a.a;

public final class h {
	public static Integer a(com.purplebrain.adbuddiz.sdk.e.a.i ad, a video, Integer fromMs) {
		if (video.b == null) {
			return null;
		}
		return video.b - ((fromMs != null) ? fromMs : 0);
	}
}
