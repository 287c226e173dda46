// Stand-in for the AdBuddiz SDK's error reporter: it logs the error.
package com.purplebrain.adbuddiz.sdk.h;

import android.util.Log;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;

public final class s {
	public static void a(String where, Throwable t) {
		Log.e(AdBuddiz.TAG, where, t);
	}
}
