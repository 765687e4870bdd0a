/*
 * Stand-in for Google Mobile Ads' NativeAd base type (the SDK is not here).
 */
package com.google.android.gms.ads.galvoro;

public abstract class u2c8u2c8 {
}
