package com.purplebrain.adbuddiz.sdk.i;

import com.purplebrain.adbuddiz.sdk.e.a.a.a;
import com.purplebrain.adbuddiz.sdk.h.s;
import com.purplebrain.adbuddiz.sdk.i.a.b;
import com.purplebrain.adbuddiz.sdk.i.b.b.d;

public final class b_2 {
	private com.purplebrain.adbuddiz.sdk.e.a.i b;
	private a c;
	private String d;
	private String f;
	private Integer e;
	private com.purplebrain.adbuddiz.sdk.a.l i;

	private Boolean g;
	private Boolean h_3;
	
	public c_2 a_3 = null;
	
	/**
	 * The trigger event name comes from ad.i and is fixed at construction.
	 */
	public b_2(com.purplebrain.adbuddiz.sdk.e.a.i ad, a adType, String adId, Integer skipOffset, com.purplebrain.adbuddiz.sdk.a.l adRequest) {
		this.b = ad;
		this.c = adType;
		this.d = adId;		
		this.e = skipOffset;
		this.i = adRequest;
		this.f = ad.i;
	}
	
	/**
	 * Sends only when a() and b() are both false and the event name equals the trigger.
	 */
	public void a(d event) {
		if(!a()) {
			if(!b()) {
				if (event.w.equals(this.f)) {
					d();
				}
			}
		}
	}

	/**
	 * The flag is cached only for non-skipoffset triggers. Skipoffset is re-evaluated on every
	 * call.
	 */
	public boolean a() {
		if (g == null) {
			g = "impression".equals(f);
		}
		if ("skipoffset".equals(f)) {
			return h.a(b, c, e) == null;
		}
		else {
			return g;
		}
	}
	
	/**
	 * Cached after the first call. If the call throws b, the cached result is false.
	 */
	public boolean b() {		
		if (h_3 == null) {
			try {
				if ("skipoffset".equals(f)) {
					h_3 = h.a(b, c, e) != null;
				} else {				
					a_2.a(f, com.purplebrain.adbuddiz.sdk.i.d.a.c(c));
					h_3 = true;
				}
			} catch (b ex) {
				h_3 = false;
			}
		}
		return h_3;
	}

	/**
	 * A null skipOffset counts as 0. When b is thrown, this logs and returns 0.
	 */
	public long c() {
		long ms = 0;
		if ("skipoffset".equals(f)) {
			ms = h.a(b, c, e);
		} else {
			try {
				ms = a_2.a(f, com.purplebrain.adbuddiz.sdk.i.d.a.c(c)) - ((e != null) ? e : 0); 
			} catch (b ex) {
				s.a("ABVASTImpressionHelper.getTimeBeforeSendingImpression()", ex);
			}
		}
		return ms;
	}
	
	public void d() {
		i.a(b, d);
	}
}
