/*
 * Listens to one com.google.android.gms.ads.u2cau1427 on behalf of a MultiAdLoader and turns its
 * callbacks into the loader's bookkeeping. While the loader has not finished, a success is added
 * to loadedAds and passed to checkReady. A failure is added to failedAds and failureCount, then
 * passed to onAdRequestDone. ـᵢ flushes AdManager's pending work and ˈˈ() forwards a click to the
 * loader's listener.
 */
package com.telbenex.launcher.theme.ad;

import com.google.android.gms.ads.u2c8u2c8_2;

class GoogleAdListener extends u2c8u2c8_2 {

    final MultiAdLoader owner;
    /**
     * The ad this listener was built for; its position in the loader's ads list becomes the holder
     * type.
     */
    private com.google.android.gms.ads.u2cau1427 ad;

    public GoogleAdListener(MultiAdLoader owner, com.google.android.gms.ads.u2cau1427 mInterstitialAd) {
        this.owner = owner;
        ad = mInterstitialAd;
    }

    @Override
    public void ʻˏ() {
        // Code to be executed when an ad finishes loading.
        if (!owner.finished) {
            // type is the ad's index in the loader's list, with 0 preferred. -1 means not found,
            // and checkReady(-1) then does nothing because its count of 0 never equals -1.
            int type = owner.indexOfGoogleAd(ad);
            if (type != -1) {
                AdHolder holder = new AdHolder(owner);
                holder.type = type;
                holder.data = ad;
                owner.loadedAds.add(holder);
            }
            owner.checkReady(type);
        }
    }

    @Override
    public void ـᵢ() {
        AdManager.INSTANCE.flushPending();
    }

    @Override
    public void ˈˈ() {
        if (owner.listener != null) {
            owner.listener.onAdClicked();
        }
    }

    @Override
    public void ˈˈ(int i) {
        // Code to be executed when an ad request fails.
        if (!owner.finished) {
            int type = owner.indexOfGoogleAd(ad);
            if (type != -1) {
                // Counted only when the ad is found, so failureCount stays equal to the loader's
                // failedAds.size().
                owner.failureCount++;
                AdHolder holder = new AdHolder(owner);
                holder.type = type;
                holder.data = ad;
                owner.failedAds.add(holder);
            }
            owner.onAdRequestDone();
        }
    }

    @Override
    public void ﹳᵔ() {
    }
}
