// Stand-in for the AdBuddiz SDK's exception for a VAST event that has no time.
package com.purplebrain.adbuddiz.sdk.i.a;

public class b extends Exception {
	public b(String event) {
		super("no time for VAST event " + event);
	}
}
