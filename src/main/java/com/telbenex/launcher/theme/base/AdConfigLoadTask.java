/*
 * Reads the bundled ad_new.json asset through the host's application context and parses it into an
 * ad-position map. A ThemeIconUpdateTask is posted to TaskRunner.UI only when the asset text is
 * non-empty and the parsed map is non-empty; otherwise nothing happens.
 */
package com.telbenex.launcher.theme.base;

import android.text.TextUtils;

import com.telbenex.launcher.cmbase.utils.TaskRunner;
import com.telbenex.launcher.theme.ad.AdManager;

import java.util.HashMap;

class AdConfigLoadTask implements Runnable {
    final ThemeBaseActivity host;

    AdConfigLoadTask(ThemeBaseActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        String json = AdManager.readAsset(host.getApplicationContext(),
                "ad_new.json");
        if (!TextUtils.isEmpty(json)) {
            HashMap adPos = AdManager.parseAdPositions(json);
            if (!adPos.isEmpty()) {
                TaskRunner.post(TaskRunner.UI, new ThemeIconUpdateTask(this, adPos));
            }
        }
    }
}
