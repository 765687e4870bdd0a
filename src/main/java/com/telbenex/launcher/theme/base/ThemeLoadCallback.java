package com.telbenex.launcher.theme.base;

interface ThemeLoadCallback {

    /**
     * Single-method callback that receives the object passed as adInfo.
     */
    void onLoaded(com.google.android.gms.ads.identifier.AdvertisingIdClient.Info adInfo);
}
