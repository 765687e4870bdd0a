/*
 * Stand-in for the Flurry SDK's native ad listener (the SDK is not here).
 */
package com.flurry.android.ads;

public interface FlurryAdNativeListener {
}
