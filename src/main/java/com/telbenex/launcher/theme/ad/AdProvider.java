package com.telbenex.launcher.theme.ad;

/**
 * AdManager calls show() when it creates a loader and load() when it displays an ad.
 */
public interface AdProvider {
    void load();

    String getAdId();

    void show();

    void setListener(AdListener listener);

    void destroy();

    boolean isReady();
}
