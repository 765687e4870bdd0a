/*
 * When run, decides whether AdManager's first loader can still be used. It detaches the loader's
 * listener, then either calls notifyReady and reports "1","1", or calls callback.onNoAd and
 * reports "1","0". Each report carries the milliseconds since firstLoadTime.
 */
package com.telbenex.launcher.theme.ad;

class ShowOrFailRunnable implements Runnable {

    final AdManager controller;

    ShowOrFailRunnable(AdManager controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        // Read once, so the report uses one elapsed value: a load at 1000 and a run at 3200 report
        // "2200".
        long now = System.currentTimeMillis();

        if (controller.firstLoader != null) {
            // Detached first, so the first loader's later callbacks cannot report again for this
            // round.
            controller.firstLoader.setListener(null);
        }

        if (controller.firstLoader != null && controller.firstLoader.isReady()) {
            controller.notifyReady();
            controller.reportAdReturn("1", "1",
                    (now - controller.firstLoadTime) + "");
        } else {
            // With no callback, only the report is sent.
            if (controller.callback != null) {
                controller.callback.onNoAd();
            }
            controller.reportAdReturn("1", "0",
                    (now - controller.firstLoadTime) + "");
        }
    }
}
