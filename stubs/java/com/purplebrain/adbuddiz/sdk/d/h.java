// Stand-in for the AdBuddiz SDK's config holder: a() is the one holder, b() its config.
package com.purplebrain.adbuddiz.sdk.d;

import com.purplebrain.adbuddiz.sdk.e.b;

public final class h {
	private static final h INSTANCE = new h();
	private final b config = new b();

	public static h a() {
		return INSTANCE;
	}

	public b b() {
		return config;
	}
}
