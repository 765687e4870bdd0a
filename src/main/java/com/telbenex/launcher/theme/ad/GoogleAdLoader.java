/*
 * Singleton that starts a Google ads SDK request for an ad id, wiring in NativeAdListener,
 * AdLoadedCallback and AdListenerAdapter. The ad that NativeAdListener delivers is kept in ad;
 * getAd returns it, possibly null, and reset clears it.
 */
package com.telbenex.launcher.theme.ad;

import android.content.Context;
import android.support.annotation.NonNull;

import com.google.android.gms.ads.u640u1d62_2;

public enum GoogleAdLoader {
    INSTANCE;

    com.google.android.gms.ads.galvoro.u2c8u2c8 ad;

    public void reset() {
        ad = null;
    }

    public com.google.android.gms.ads.galvoro.u2c8u2c8 getAd() {
        return ad != null ? ad : null;
    }

    public void load(@NonNull Context context, @NonNull String adId) {
        new u640u1d62_2(context, adId).ˈˈ(new NativeAdListener(this))
                .ˈˈ(new AdLoadedCallback(this))
                .ˈˈ(new AdListenerAdapter(this))
                .ˈˈ(new com.google.android.gms.ads.galvoro.u2c6u1427().ˈˈ())
                .ˈˈ()
                .ˈˈ(new com.google.android.gms.ads.u2bcu2ce().ˈˈ());
        // The load report is sent as soon as the request is issued, before any result arrives.
        AdManager.reportAdLoad("4");
    }
}
