// Stand-in for Google Mobile Ads' banner view: no network and no ad content, one log line per call.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	static final String TAG = "Ads";
	private String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
		Log.i(TAG, "banner " + adUnitId + ": unit set");
	}

	public void setAdSize(AdSize adSize) {
		Log.i(TAG, "banner " + adUnitId + ": size " + adSize);
	}

	/**
	 * Unlike Google Mobile Ads, requests nothing; it only logs.
	 */
	public void loadAd(AdRequest request) {
		Log.i(TAG, "banner " + adUnitId + ": loaded");
	}

	public void pause() {
		Log.i(TAG, "banner " + adUnitId + ": paused");
	}

	public void resume() {
		Log.i(TAG, "banner " + adUnitId + ": resumed");
	}

	public void destroy() {
		Log.i(TAG, "banner " + adUnitId + ": destroyed");
	}
}
