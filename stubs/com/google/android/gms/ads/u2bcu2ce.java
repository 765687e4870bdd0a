/*
 * Stand-in for Google Mobile Ads' AdRequest.Builder (the SDK is not here).
 */
package com.google.android.gms.ads;

public class u2bcu2ce {

    /** Builds the request. */
    public ufe73u1d54_2 ˈˈ() {
        return new ufe73u1d54_2();
    }
}
