// Stand-in for the AdBuddiz SDK's advertising id client: it reads the device's
// Settings.Secure "advertising_id" and "limit_ad_tracking".
package com.purplebrain.adbuddiz.sdk.h.a;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

public final class h {
	public static i a(Context context) throws Settings.SettingNotFoundException {
		ContentResolver resolver = context.getContentResolver();
		String adId = Settings.Secure.getString(resolver, "advertising_id");
		if (adId == null) {
			throw new Settings.SettingNotFoundException("advertising_id");
		}
		return new i(adId, Settings.Secure.getInt(resolver, "limit_ad_tracking", 0) != 0);
	}
}
