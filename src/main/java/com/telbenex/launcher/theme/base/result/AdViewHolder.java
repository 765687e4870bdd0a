/*
 * Binds the object returned by GoogleAdLoader.INSTANCE.getAd() into the ResultAdView while the
 * holder is being built, and reports a show through AdManager. If no object is available, the view
 * stays unbound and nothing is reported.
 */
package com.telbenex.launcher.theme.base.result;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.galvoro.u2c8u2c8;
import com.telbenex.launcher.theme.ad.AdManager;
import com.telbenex.launcher.theme.ad.GoogleAdLoader;
import com.telbenex.launcher.theme.base.view.ResultAdView;

public class AdViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public  AdViewHolder(ResultAdView adView) {
        super(adView);
        u2c8u2c8 ad = GoogleAdLoader.INSTANCE.getAd();
        if (ad != null) {
            adView.bindAd(ad, true);
            AdManager.reportAdShow("5", "4");
        }
    }

    @Override
    public void onClick(View v) {
    }
}
