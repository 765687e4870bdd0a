/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the InMobi adapter's native-
 * ad listener.
 */
package com.facebook.ads.galvoro.galvoro;

import android.content.Context;

import com.inmobi.ads.InMobiNative;

class u2cau2d1 implements InMobiNative.NativeAdListener {

    final InMobiNativeAdapter ˈˈ;
    final Context ʻˏ;

    u2cau2d1(InMobiNativeAdapter adapter, Context context) {
        ˈˈ = adapter;
        ʻˏ = context;
    }
}
