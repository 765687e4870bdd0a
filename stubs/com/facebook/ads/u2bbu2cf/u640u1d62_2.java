/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the display ad controller.
 * Every load ends in "no fill", told to the listener on the main looper.
 */
package com.facebook.ads.u2bbu2cf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class u640u1d62_2 {

    private ufe76u2bc mListener;

    public u640u1d62_2(Context context, String placementId, u2c8u1d35 format, com.facebook.ads.u2bbu2cf.u2d1u2bc.u2c8u2c8 type,
            com.facebook.ads.u2bfuff9e size, u2c9u1d35 template, int count, boolean refresh) {
    }

    public void ˈˈ(ufe76u2bc listener) {
        mListener = listener;
    }

    /** Loads. */
    public void ʻˏ() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.ˈˈ(new ufe76u2071(com.facebook.ads.ufe76u5d9.NO_FILL));
                }
            }
        });
    }

    /** Shows; there is never an ad. */
    public void ـᵢ() {
    }

    /** Destroys. */
    public void ﹳᵔ() {
        mListener = null;
    }
}
