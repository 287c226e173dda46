// Stand-in for the AdBuddiz SDK's player event: w is its name.
package com.purplebrain.adbuddiz.sdk.i.b.b;

public class d {
	public String w;

	public d(String name) {
		this.w = name;
	}
}
