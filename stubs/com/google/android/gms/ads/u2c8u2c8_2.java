/*
 * Stand-in for Google Mobile Ads' AdListener (the SDK is not here); every callback does nothing.
 */
package com.google.android.gms.ads;

public abstract class u2c8u2c8_2 {

    /** The ad loaded. */
    public void ʻˏ() {
    }

    /** The ad failed to load with this error code (3: no fill). */
    public void ˈˈ(int errorCode) {
    }

    /** The ad was clicked. */
    public void ˈˈ() {
    }

    /** The ad was closed. */
    public void ـᵢ() {
    }

    public void ﹳᵔ() {
    }
}
