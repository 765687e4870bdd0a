/*
 * Callbacks for ad events: readiness, clicks, closing, and failure of every source.
 */
package com.telbenex.launcher.theme.ad;

public interface AdListener {
    void onAllFailed();

    void onAdClicked();

    void onAdReady();

    void onClosed();

    void onClicked();
}
