// Stand-in for the AdBuddiz SDK's screen orientation.
package com.purplebrain.adbuddiz.sdk.e;

public enum f {
	PORT, LAND
}
