/*
 * Reports the results of AdManager's second load. onAdReady reports "2","1" and onAllFailed
 * reports "2","2", each with the milliseconds since secondLoadTime. Clicks report the placement id
 * with code "2" or "3", depending on pending state. onClicked and onClosed do nothing.
 */
package com.telbenex.launcher.theme.ad;

import android.text.TextUtils;

class StatsListener implements AdListener {

    final AdManager controller;

    /**
     * Set by the caller; it may still be null when a click is reported.
     */
    private String placementId;

    StatsListener(AdManager controller) {
        this.controller = controller;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void onAllFailed() {
        AdManager.reportAdReturn("2", "2",
                (System.currentTimeMillis() - controller.secondLoadTime) + "");
    }

    @Override
    public void onClicked() {

    }

    @Override
    public void onClosed() {

    }

    @Override
    public void onAdClicked() {
        // TextUtils.isEmpty is true for null or empty, so code "2" needs both pendingAction and
        // pendingParam to be unset; either one set gives "3".
        if (TextUtils.isEmpty(controller.pendingAction) &&
                TextUtils.isEmpty(controller.pendingParam)) {
            AdManager.reportAdClick("2", placementId);
        } else {
            AdManager.reportAdClick("3", placementId);
        }
    }

    @Override
    public void onAdReady() {
        AdManager.reportAdReturn("2", "1",
                (System.currentTimeMillis() - controller.secondLoadTime) + "");
    }
}
