package com.telbenex.launcher.theme.ad;

/**
 * AdManager calls load() when it creates a loader and show() when it displays an ad.
 */
public interface AdProvider {
    void load();

    String getAdId();

    void show();

    void setListener(AdListener listener);

    void destroy();

    boolean isReady();
}
