// Stand-in for the AdBuddiz SDK's ad: i is the event that triggers its impression.
package com.purplebrain.adbuddiz.sdk.e.a;

public class i {
	public String i;

	public i(String impressionEvent) {
		this.i = impressionEvent;
	}
}
