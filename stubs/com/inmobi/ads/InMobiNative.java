/*
 * Stand-in for the InMobi ad SDK's native ad (the SDK and its ad server are not here): a load
 * never brings an ad, so there is nothing to bind, click or open.
 */
package com.inmobi.ads;

import android.view.View;

import java.util.Map;

public class InMobiNative {

    /** Told of the ad's events. */
    public interface NativeAdListener {
    }

    public InMobiNative(long placementId, NativeAdListener listener) {
    }

    public void load() {
    }

    public void reportAdClickAndOpenLandingPage(Map params) {
    }

    public static void bind(View view, InMobiNative ad) {
    }

    public static void unbind(View view) {
    }
}
