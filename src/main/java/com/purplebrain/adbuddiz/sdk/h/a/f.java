package com.purplebrain.adbuddiz.sdk.h.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import java.util.Date;

/**
 * Runnable that fetches the id info and stores it in the shared prefs when it changed
 *
 */
public final class f implements Runnable {
	final Context context;
	
	public f(Context context) {
		this.context = context;
	}
	
	@Override
	public final void run() {
		String adIdFromGoogle = null;
		boolean limitAdTracking = false;
		boolean fetched = false;
		
		try { 
			i adIdInfo = h.a(this.context);
			adIdFromGoogle = adIdInfo.a;
			limitAdTracking = adIdInfo.b;
			fetched = true;
		} catch (Throwable t) {}
		
		try {
			SharedPreferences prefs = AdBuddiz.getActivity().getSharedPreferences("ABZ-prefs", Context.MODE_PRIVATE);
			String storedAdId = prefs.getString("ai", null);
			boolean storedLimitAdTracking = prefs.getBoolean("lat", false);
			SharedPreferences.Editor editor = prefs.edit();
		    // After a lookup that worked, both keys are rewritten when the id appears, changes,
		    // disappears, or the flag flips.
		    if (fetched && ((storedAdId == null && adIdFromGoogle != null) || ((storedAdId != null && !storedAdId.equals(adIdFromGoogle))) || (storedLimitAdTracking!=limitAdTracking))) {
		    	editor.putString("ai", adIdFromGoogle);
		    	editor.putBoolean("lat", limitAdTracking);
		    }
		    // Written on every run, even when nothing else changed.
		    editor.putLong("aif", new Date().getTime());
		    editor.commit();
		} catch (Throwable t) {}
	}
}
