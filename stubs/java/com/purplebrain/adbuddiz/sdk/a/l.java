// Stand-in for the AdBuddiz SDK's ad request: it sends no impression, it logs it.
package com.purplebrain.adbuddiz.sdk.a;

import android.util.Log;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;

public class l {
	public void a(com.purplebrain.adbuddiz.sdk.e.a.i ad, String adId) {
		Log.i(AdBuddiz.TAG, "impression sent for " + adId + " on " + ad.i);
	}
}
