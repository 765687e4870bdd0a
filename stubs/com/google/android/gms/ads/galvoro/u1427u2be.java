/*
 * Stand-in for Google Mobile Ads' NativeAppInstallAd (the SDK is not here).
 */
package com.google.android.gms.ads.galvoro;

public abstract class u1427u2be extends u2c8u2c8 {
}
