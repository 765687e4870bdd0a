/*
 * Stand-in for Google Mobile Ads' NativeAd.Image (the SDK is not here).
 */
package com.google.android.gms.ads.galvoro;

import android.net.Uri;

public abstract class galvoro {

    /** The image's URI. */
    public abstract Uri ʻˏ();
}
