/*
 * When run, passes its stored params map to startLoading on its AdConfigLoader's manager.
 */
package com.telbenex.launcher.theme.ad;

import java.util.HashMap;

class ReportRunnable implements Runnable {

    final AdConfigLoader owner;
    final HashMap params;

    ReportRunnable(AdConfigLoader owner, HashMap params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void run() {
        owner.manager.startLoading(params);
    }
}
