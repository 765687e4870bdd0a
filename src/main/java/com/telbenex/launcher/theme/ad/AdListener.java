package com.telbenex.launcher.theme.ad;

/**
 * Events a provider reports to the listener it was given via setListener.
 */
public interface AdListener {
    void onLoaded();

    void onFailed();

    void onShown();

    void onClosed();

    void onClicked();
}
