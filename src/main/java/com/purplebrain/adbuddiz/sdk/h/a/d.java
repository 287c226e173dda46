/*
 * Picks portrait or landscape for the display of the activity held by AdBuddiz. It compares width
 * with height, and only for a square display does it use the resource configuration, defaulting to
 * PORT.
 */
package com.purplebrain.adbuddiz.sdk.h.a;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;

public final class d {
	public static com.purplebrain.adbuddiz.sdk.e.f a() {
		Context context = AdBuddiz.getActivity();
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		
		com.purplebrain.adbuddiz.sdk.e.f orientation;
		
		// For example, 720x1280 gives PORT and 1280x720 gives LAND.
		if(display.getWidth()<display.getHeight()) {
			orientation = com.purplebrain.adbuddiz.sdk.e.f.PORT;
		} else if(display.getWidth()>display.getHeight()) {
			orientation = com.purplebrain.adbuddiz.sdk.e.f.LAND;
		} else {
			int orientationConfig = context.getResources().getConfiguration().orientation;			
		    if(orientationConfig == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
		    	orientation = com.purplebrain.adbuddiz.sdk.e.f.PORT;
		    }else if(orientationConfig == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
		    	orientation = com.purplebrain.adbuddiz.sdk.e.f.LAND;
		    } else {
		    	// Covers a square display whose configuration reports neither portrait nor
		    	// landscape.
		    	orientation = com.purplebrain.adbuddiz.sdk.e.f.PORT;
		    }
		}
		return orientation;
	}
}
