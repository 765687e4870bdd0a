/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the rewarded video ad's
 * controller listener.
 */
package com.facebook.ads;

class u640u2bf extends com.facebook.ads.u2bbu2cf.ufe76u2bc {

    final u1d35u5d9 ˈˈ;

    u640u2bf(u1d35u5d9 ad) {
        ˈˈ = ad;
    }
}
