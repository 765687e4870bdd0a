/*
 * Stand-in for Google Mobile Ads' app-install native ad listener (the SDK is not here).
 */
package com.google.android.gms.ads.galvoro;

public interface u2071uff9e {

    void ˈˈ(u1427u2be ad);
}
