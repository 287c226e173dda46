// Stand-in for the AdBuddiz SDK's media-player detector listener; its caller hands it in.
package com.purplebrain.adbuddiz.sdk.c;

public interface a {
	void a(boolean playerMoved);
}
