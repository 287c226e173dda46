// Stand-in for the AdBuddiz SDK's ad video: a is its duration in ms, b its skip offset in ms or
// null when it can't be skipped.
package com.purplebrain.adbuddiz.sdk.e.a.a;

public class a {
	public long a;
	public Integer b;

	public a(long durationMs, Integer skipOffsetMs) {
		this.a = durationMs;
		this.b = skipOffsetMs;
	}
}
