/*
 * Handles the results of AdManager's first load. Both onAdReady and onAllFailed remove timeoutTask
 * from timeoutHandler and then report with the milliseconds since firstLoadTime. onAllFailed also
 * calls callback.onNoAd. onAdReady calls notifyReady only when loadStarted is false. Clicks are
 * reported with code "1" and the placement id.
 */
package com.telbenex.launcher.theme.ad;

class TimeoutListener implements AdListener {

    final AdManager controller;

    TimeoutListener(AdManager controller) {
        this.controller = controller;
    }

    private String placementId;

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void onAllFailed() {
        // Removed first, so that task cannot run after this result has been handled, unless it has
        // already run.
        controller.timeoutHandler.removeCallbacks(controller.timeoutTask);

        controller.reportAdReturn("1", "2",
                (System.currentTimeMillis() - controller.firstLoadTime) + "");

        if (controller.callback != null) {
            controller.callback.onNoAd();
        }
    }

    @Override
    public void onAdClicked() {
        controller.reportAdClick("1", placementId);
    }

    @Override
    public void onAdReady() {
        controller.timeoutHandler.removeCallbacks(controller.timeoutTask);

        controller.reportAdReturn("1", "1",
                (System.currentTimeMillis() - controller.firstLoadTime) + "");

        // When loadStarted is already true, only the report is sent.
        if (!controller.loadStarted) {
            controller.notifyReady();
        }
    }

    @Override
    public void onClosed() {

    }

    @Override
    public void onClicked() {

    }
}
