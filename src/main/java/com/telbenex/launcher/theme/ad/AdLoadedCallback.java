/*
 * Stores the object passed to ˈˈ into its GoogleAdLoader's ad field, then reports an ad return
 * with codes "4" and "1" and an empty duration.
 */
package com.telbenex.launcher.theme.ad;

class AdLoadedCallback implements com.google.android.gms.ads.galvoro.u2cau1427 {

    final GoogleAdLoader holder;

    AdLoadedCallback(GoogleAdLoader holder) {
        this.holder = holder;
    }

    @Override
    public void ˈˈ(com.google.android.gms.ads.galvoro.ufe76u2cb loadedAd) {
        holder.ad = loadedAd;
        // The other report calls pass elapsed milliseconds as the third argument; this one passes
        // an empty string.
        AdManager.reportAdReturn("4", "1", "");
    }
}
