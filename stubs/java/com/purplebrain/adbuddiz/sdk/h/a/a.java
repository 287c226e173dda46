// Stand-in for the AdBuddiz SDK's rectangle helper: a rectangle's edges from dp to pixels.
package com.purplebrain.adbuddiz.sdk.h.a;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;

public final class a {
	public static Rect a(Context context, RectF dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return new Rect(Math.round(dp.left * density), Math.round(dp.top * density),
				Math.round(dp.right * density), Math.round(dp.bottom * density));
	}
}
