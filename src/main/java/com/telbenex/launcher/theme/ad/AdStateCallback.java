/*
 * Receiver for ad readiness, availability queries and the no-ad case.
 */
package com.telbenex.launcher.theme.ad;

public interface AdStateCallback {
    void onAdReady();

    boolean isAvailable();

    void onNoAd();
}
