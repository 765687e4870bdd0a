/*
 * Serves as FbInterstitialManager's timeout task: when run it sets loaded to true.
 */
package com.telbenex.launcher.theme.ad;

class ExpireRunnable implements Runnable {

    final FbInterstitialManager owner;

    ExpireRunnable(FbInterstitialManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loaded = true;
    }
}
