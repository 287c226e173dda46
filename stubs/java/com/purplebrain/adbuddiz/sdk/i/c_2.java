// Stand-in for the AdBuddiz SDK's type of b_2's field a_3; nothing of it is called.
package com.purplebrain.adbuddiz.sdk.i;

public class c_2 {
}
