// Stand-in for the AdBuddiz SDK's video helper: a video's duration in ms.
package com.purplebrain.adbuddiz.sdk.i.d;

public final class a {
	public static long c(com.purplebrain.adbuddiz.sdk.e.a.a.a video) {
		return video.a;
	}
}
