// Stand-in for Google Mobile Ads' interstitial: no network and no ad content; show() logs an ad
// shown once for each loadAd call.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * Marks the ad loaded at once; Google Mobile Ads loads it over the network.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
		Log.i(AdView.TAG, "interstitial " + adUnitId + ": loaded");
	}

	public void show() {
		Log.i(AdView.TAG, "interstitial " + adUnitId + (loaded ? ": shown" : ": not loaded, not shown"));
		loaded = false;
	}
}
