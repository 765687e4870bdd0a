/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): what a native ad does once
 * its media are cached.
 */
package com.facebook.ads;

class u2d1u2bd {

    final u1d4eu1d54 ˈˈ;
    final com.facebook.ads.galvoro.galvoro.u2cfu1d35 ʻˏ;

    u2d1u2bd(u1d4eu1d54 parent, com.facebook.ads.galvoro.galvoro.u2cfu1d35 data) {
        ˈˈ = parent;
        ʻˏ = data;
    }
}
