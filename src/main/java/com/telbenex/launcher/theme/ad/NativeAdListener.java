/*
 * SDK callback that stores the delivered ad on its GoogleAdLoader and reports a successful return
 * with type "4" and result "1".
 */
package com.telbenex.launcher.theme.ad;

class NativeAdListener implements com.google.android.gms.ads.galvoro.u2071uff9e {
    final GoogleAdLoader owner;

    NativeAdListener(GoogleAdLoader loader) {
        owner = loader;
    }

    @Override
    public void ˈˈ(com.google.android.gms.ads.galvoro.u1427u2be ad) {
        owner.ad = ad;
        AdManager.reportAdReturn("4", "1", "");
    }
}
