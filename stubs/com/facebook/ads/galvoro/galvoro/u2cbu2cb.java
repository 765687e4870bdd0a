/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the Flurry adapter's native-
 * ad listener.
 */
package com.facebook.ads.galvoro.galvoro;

import android.content.Context;

import com.flurry.android.ads.FlurryAdNativeListener;

class u2cbu2cb implements FlurryAdNativeListener {

    final uff9eu2bf ˈˈ;
    final Context ʻˏ;

    u2cbu2cb(uff9eu2bf adapter, Context context) {
        ˈˈ = adapter;
        ʻˏ = context;
    }
}
