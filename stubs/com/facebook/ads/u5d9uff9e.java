/*
 * Stand-in for the Audience Network SDK's InterstitialAd (the SDK and its ad server are not here):
 * every load ends in "no fill", told to the listener on the main looper.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class u5d9uff9e implements galvoro_2 {

    private final String mPlacementId;
    private u2c6ufe76 mListener;

    public u5d9uff9e(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void ˈˈ(u2c6ufe76 listener) {
        mListener = listener;
    }

    @Override
    public void ˈˈ() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.ˈˈ(u5d9uff9e.this, ufe76u5d9.NO_FILL);
                }
            }
        });
    }

    @Override
    public void ʻˏ() {
        mListener = null;
    }

    /** Whether an ad is loaded: never. */
    public boolean ـᵢ() {
        return false;
    }

    /** Shows the loaded ad; there never is one. */
    public boolean ﹳᵔ() {
        return false;
    }

    @Override
    public String getPlacementId() {
        return mPlacementId;
    }
}
