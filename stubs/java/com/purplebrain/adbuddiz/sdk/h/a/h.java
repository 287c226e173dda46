// Stand-in for the AdBuddiz SDK's advertising id client: it reads the device's
// Settings.Secure "advertising_id" (null when there is none) and "limit_ad_tracking".
package com.purplebrain.adbuddiz.sdk.h.a;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

public final class h {
	public static i a(Context context) {
		ContentResolver resolver = context.getContentResolver();
		return new i(Settings.Secure.getString(resolver, "advertising_id"),
				Settings.Secure.getInt(resolver, "limit_ad_tracking", 0) != 0);
	}
}
