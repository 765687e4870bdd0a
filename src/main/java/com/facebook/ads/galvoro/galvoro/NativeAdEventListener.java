/*
 * Callbacks for a galvoro native ad's lifecycle: readiness, display, view registration,
 * impression, click and error.
 */
package com.facebook.ads.galvoro.galvoro;

import android.view.View;

public interface NativeAdEventListener {
	void onAdShown(galvoro ad);
	void onAdReady(galvoro ad);
	void onAdViewRegistered(galvoro ad,View view);
	void onAdError(galvoro ad,com.facebook.ads.ufe76u5d9 error);
	void onAdClicked(galvoro ad);
	void onAdImpression(galvoro ad);

}
