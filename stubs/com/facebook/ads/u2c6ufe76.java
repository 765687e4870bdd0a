/*
 * Stand-in for the Audience Network SDK's interstitial ad listener (the SDK is not here).
 */
package com.facebook.ads;

public interface u2c6ufe76 {

    /** The ad loaded. */
    void ˈˈ(galvoro_2 ad);

    /** The ad failed to load. */
    void ˈˈ(galvoro_2 ad, ufe76u5d9 error);

    /** The ad was clicked. */
    void ʻˏ(galvoro_2 ad);

    /** The ad was dismissed. */
    void ﹳᵔ(galvoro_2 ad);

    void ˆᐧ(galvoro_2 ad);

    void ـᵢ(galvoro_2 ad);
}
