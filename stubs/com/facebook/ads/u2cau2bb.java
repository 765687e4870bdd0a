/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the native ads manager's
 * load listener.
 */
package com.facebook.ads;

class u2cau2bb {

    final NativeAdsManager ʻˏ;

    u2cau2bb(NativeAdsManager manager) {
        ʻˏ = manager;
    }
}
