/*
 * Decides when an ad impression is reported from the trigger string stored on the ad. "impression"
 * reports at once. "skipoffset" depends on h.a, and any other trigger is tried as a timed value
 * through a_2.a. a(event) reports only for a trigger that is neither immediate nor timed, and only
 * when the event name matches. c() gives the delay for timed triggers, and d() does the report
 * itself.
 */
package com.purplebrain.adbuddiz.sdk.i;

import com.purplebrain.adbuddiz.sdk.e.a.a.a;
import com.purplebrain.adbuddiz.sdk.h.s;
import com.purplebrain.adbuddiz.sdk.i.a.b;
import com.purplebrain.adbuddiz.sdk.i.b.b.d;

public final class b_2 {
	private com.purplebrain.adbuddiz.sdk.e.a.i ad;
	private a adType;
	private String adId;
	private String trigger;
	private Integer skipOffset;
	private com.purplebrain.adbuddiz.sdk.a.l adRequest;

	/**
	 * Null means not yet computed. Once set, each value is reused, since trigger, ad and
	 * skipOffset never change.
	 */
	private Boolean impressionTrigger;
	private Boolean timedTrigger;
	
	public c_2 a_3 = null;
	
	public b_2(com.purplebrain.adbuddiz.sdk.e.a.i ad, a adType, String adId, Integer skipOffset, com.purplebrain.adbuddiz.sdk.a.l adRequest) {
		this.ad = ad;
		this.adType = adType;
		this.adId = adId;		
		this.skipOffset = skipOffset;
		this.adRequest = adRequest;
		this.trigger = ad.i;
	}
	
	public void a(d event) {
		if(!a()) {
			if(!b()) {
				// Event-driven path: reached only when a() and b() are both false.
				if (event.w.equals(this.trigger)) {
					d();
				}
			}
		}
	}

	public boolean a() {
		if (impressionTrigger == null) {
			impressionTrigger = "impression".equals(trigger);
		}
		if ("skipoffset".equals(trigger)) {
			// For "skipoffset" this is recomputed on every call and not cached.
			return h.a(ad, adType, skipOffset) == null;
		}
		else {
			return impressionTrigger;
		}
	}
	
	public boolean b() {		
		if (timedTrigger == null) {
			try {
				if ("skipoffset".equals(trigger)) {
					timedTrigger = h.a(ad, adType, skipOffset) != null;
				} else {				
					a_2.a(trigger, com.purplebrain.adbuddiz.sdk.i.d.a.c(adType));
					timedTrigger = true;
				}
			} catch (b ex) {
				timedTrigger = false;
			}
		}
		return timedTrigger;
	}

	public long c() {
		long ms = 0;
		if ("skipoffset".equals(trigger)) {
			ms = h.a(ad, adType, skipOffset);
		} else {
			try {
				// The skip offset is subtracted; for example, a result of 5000 with skipOffset
				// 2000 gives 3000. After a logged failure, 0 is returned.
				ms = a_2.a(trigger, com.purplebrain.adbuddiz.sdk.i.d.a.c(adType)) - ((skipOffset != null) ? skipOffset : 0); 
			} catch (b ex) {
				s.a("ABVASTImpressionHelper.getTimeBeforeSendingImpression()", ex);
			}
		}
		return ms;
	}
	
	public void d() {
		adRequest.a(ad, adId);
	}
}
