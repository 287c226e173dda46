// Stand-in for the AdBuddiz SDK's config: t is the threshold, in ms, of the media-player detector.
package com.purplebrain.adbuddiz.sdk.e;

public final class b {
	public int t;
}
