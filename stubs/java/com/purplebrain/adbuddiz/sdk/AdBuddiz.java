// Stand-in for the AdBuddiz ad service: it keeps the publisher key and the caching activity, and
// logs each ad asked for; no network and no ad content.
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.util.Log;

public final class AdBuddiz {
	public static final String TAG = "AdBuddiz";
	private static String publisherKey;
	private static Activity activity;

	private AdBuddiz() {
	}

	public static void setPublisherKey(String key) {
		publisherKey = key;
	}

	public static void cacheAds(Activity cachingActivity) {
		activity = cachingActivity;
		Log.i(TAG, "ads cached for " + publisherKey);
	}

	public static Activity getActivity() {
		return activity;
	}

	/**
	 * Shows nothing, unlike AdBuddiz, which displays an ad.
	 */
	public static void showAd(Activity over) {
		Log.i(TAG, "ad shown over " + over.getClass().getSimpleName());
	}

	public static void onDestroy() {
		activity = null;
		Log.i(TAG, "destroyed");
	}
}
