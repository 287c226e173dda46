// Stand-in for the AdBuddiz SDK's advertising id info: a the id, b the limit-ad-tracking flag.
package com.purplebrain.adbuddiz.sdk.h.a;

public final class i {
	public final String a;
	public final boolean b;

	i(String adId, boolean limitAdTracking) {
		this.a = adId;
		this.b = limitAdTracking;
	}
}
