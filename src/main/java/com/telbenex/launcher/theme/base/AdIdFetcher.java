/*
 * Fetches the advertising ID info and passes it to the callback only when the lookup succeeds. The
 * Google Play services call blocks, so run() belongs off the main thread.
 */
package com.telbenex.launcher.theme.base;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

class AdIdFetcher implements Runnable {
    final ThemeBaseActivity context;
    final ThemeLoadCallback callback;

    AdIdFetcher(ThemeBaseActivity context, ThemeLoadCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        AdvertisingIdClient.Info adInfo = null;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (Exception e) {
            // ignore
        }
        if (adInfo != null) {
            callback.onLoaded(adInfo);
        }
    }
}
