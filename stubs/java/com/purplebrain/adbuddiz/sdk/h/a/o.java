// Stand-in for the AdBuddiz SDK's unit helper: dp to pixels by the display's density.
package com.purplebrain.adbuddiz.sdk.h.a;

import android.content.Context;

public final class o {
	public static int a(Context context, int dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}
}
