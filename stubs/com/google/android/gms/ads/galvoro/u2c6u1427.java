/*
 * Stand-in for Google Mobile Ads' NativeAdOptions.Builder and NativeAdOptions (the SDK is not
 * here); the options carry nothing.
 */
package com.google.android.gms.ads.galvoro;

public class u2c6u1427 {

    public static class Options {
    }

    /** Builds the options. */
    public Options ˈˈ() {
        return new Options();
    }
}
