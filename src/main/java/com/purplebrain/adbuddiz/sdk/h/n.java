/*
 * Reads screen layout values from the activity held by AdBuddiz. a() returns the decor view's
 * system UI visibility flags, or 0 before Honeycomb. a(Context) uses those flags: in immersive
 * mode it takes the display's real full size, and otherwise the resource display metrics. From
 * that size it subtracts the Rect from a.a and fixed amounts from o.a.
 */
package com.purplebrain.adbuddiz.sdk.h;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.purplebrain.adbuddiz.sdk.h.a.a;
import com.purplebrain.adbuddiz.sdk.h.a.o;

@SuppressLint("NewApi")
public final class n {
	public static int a() {
		int systemUiVisibility = 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			systemUiVisibility = AdBuddiz.getActivity().getWindow().getDecorView().getSystemUiVisibility();
		}
		return systemUiVisibility;
	}

    public static Point a(Context context) {
    	RectF requestedRectangle = new RectF(1,1,1,1);
    	
    	/*********** SCREEN SIZE **********/
    	Point screenSize = new Point();
    	
    	// Below KitKat, immersive is always false, so the display-metrics branch is used.
    	boolean immersive = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (a() & View.SYSTEM_UI_FLAG_IMMERSIVE) != 0;
    	
    	if(immersive) {
    		DisplayManager displayManager = (DisplayManager) AdBuddiz.getActivity().getSystemService(Context.DISPLAY_SERVICE); 
	    	android.view.Display display = displayManager.getDisplay(android.view.Display.DEFAULT_DISPLAY);
	    	display.getRealSize(screenSize);
    	} else {
	    	DisplayMetrics displayMetrics = AdBuddiz.getActivity().getResources().getDisplayMetrics();
	        screenSize.x = displayMetrics.widthPixels;
	        screenSize.y = displayMetrics.heightPixels;
    	}
        
    	Rect ad = a.a(context, requestedRectangle);
        int margin = o.a(context, 8);
        int padding = o.a(context, 13);
        int infoHeight = o.a(context, 25);
    	
        // width = screen width − right − left − margin.
        screenSize.x = screenSize.x-ad.right - ad.left - margin;
        // height also subtracts padding and infoHeight, on top of top, bottom and margin.
        screenSize.y = screenSize.y-ad.bottom - ad.top - margin - padding - infoHeight;
        
        return screenSize;
    }
}
