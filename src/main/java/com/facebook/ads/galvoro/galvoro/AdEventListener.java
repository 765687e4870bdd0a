/*
 * Callback contract through which one ad reports its impression, load, error and click to its
 * owner.
 */
package com.facebook.ads.galvoro.galvoro;

public interface AdEventListener
{

    public void onAdImpression(u2cfu1d35 adData);

    public void onAdLoaded(u2cfu1d35 adData);

    public void onAdError(u2cfu1d35 adData, com.facebook.ads.ufe76u5d9 adError);

    public void onAdClicked(u2cfu1d35 adData);

}
