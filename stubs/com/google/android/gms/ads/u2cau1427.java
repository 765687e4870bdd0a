/*
 * Stand-in for Google Mobile Ads' InterstitialAd (the SDK and its ad server are not here): every
 * load ends in "no fill" (error code 3), told to the listener on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class u2cau1427 {

    private static final int ERROR_CODE_NO_FILL = 3;

    private String mAdUnitId;
    private u2c8u2c8_2 mListener;

    public u2cau1427(Context context) {
    }

    /** Sets the ad unit id. */
    public void ˈˈ(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    /** Returns the ad unit id. */
    public String ʻˏ() {
        return mAdUnitId;
    }

    public void ˈˈ(u2c8u2c8_2 listener) {
        mListener = listener;
    }

    /** Loads an ad. */
    public void ˈˈ(ufe73u1d54_2 request) {
        postNoFill(mListener);
    }

    /** Tells the listener, if any, "no fill" on the main looper. */
    static void postNoFill(final u2c8u2c8_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.ˈˈ(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** Whether an ad is loaded: never. */
    public boolean ﹳᵔ() {
        return false;
    }

    /** Shows the loaded ad; there never is one. */
    public void ᐧʾ() {
    }
}
