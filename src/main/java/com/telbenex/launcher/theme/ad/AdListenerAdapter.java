/*
 * Extends a Google ads SDK listener type. One override reports a click and the error-code override
 * reports a failed return; both are tagged with ad type "4", and the error code itself is not
 * used.
 */
package com.telbenex.launcher.theme.ad;

import com.google.android.gms.ads.u2c8u2c8_2;

class AdListenerAdapter extends u2c8u2c8_2 {
    final GoogleAdLoader owner;

    AdListenerAdapter(GoogleAdLoader loader) {
        super();
        owner = loader;
    }

    @Override
    public void ˈˈ() {
        AdManager.reportAdClick("4", "5");
    }

    @Override
    public void ˈˈ(int errorCode) {
        AdManager.reportAdReturn("4", "2", "");
    }
}
