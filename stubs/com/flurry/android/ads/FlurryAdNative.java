/*
 * Stand-in for the Flurry SDK's native ad (the SDK and its ad server are not here): a fetch never
 * brings an ad.
 */
package com.flurry.android.ads;

import android.content.Context;
import android.view.View;

public class FlurryAdNative {

    public FlurryAdNative(Context context, String placementId) {
    }

    public void setListener(FlurryAdNativeListener listener) {
    }

    public void fetchAd() {
    }

    public void setTrackingView(View view) {
    }

    public void removeTrackingView() {
    }

    public void destroy() {
    }
}
