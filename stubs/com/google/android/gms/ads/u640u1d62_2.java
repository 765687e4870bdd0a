/*
 * Stand-in for Google Mobile Ads' AdLoader.Builder and AdLoader (the SDK and its ad server are not
 * here): every load ends in "no fill" (error code 3), told to the AdListener on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class u640u1d62_2 {

    public static class Loader {
        private final u2c8u2c8_2 mListener;

        Loader(u2c8u2c8_2 listener) {
            mListener = listener;
        }

        /** Loads a native ad. */
        public void ˈˈ(ufe73u1d54_2 request) {
            u2cau1427.postNoFill(mListener);
        }
    }

    private u2c8u2c8_2 mListener;

    public u640u1d62_2(Context context, String adUnitId) {
    }

    public u640u1d62_2 ˈˈ(com.google.android.gms.ads.galvoro.u2071uff9e appInstallListener) {
        return this;
    }

    public u640u1d62_2 ˈˈ(com.google.android.gms.ads.galvoro.u2cau1427 contentListener) {
        return this;
    }

    public u640u1d62_2 ˈˈ(u2c8u2c8_2 listener) {
        mListener = listener;
        return this;
    }

    public u640u1d62_2 ˈˈ(com.google.android.gms.ads.galvoro.u2c6u1427.Options options) {
        return this;
    }

    /** Builds the loader. */
    public Loader ˈˈ() {
        return new Loader(mListener);
    }
}
