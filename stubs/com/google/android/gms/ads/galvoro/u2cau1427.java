/*
 * Stand-in for Google Mobile Ads' content native ad listener (the SDK is not here).
 */
package com.google.android.gms.ads.galvoro;

public interface u2cau1427 {

    void ˈˈ(ufe76u2cb ad);
}
