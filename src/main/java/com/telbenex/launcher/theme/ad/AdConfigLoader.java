/*
 * Background task that reads the bundled ad_new.json asset and parses it into ad groups keyed by
 * placement id. It passes a non-empty result to TaskRunner's UI queue wrapped in a ReportRunnable.
 * An empty asset, or JSON that yields no placements, ends the task without scheduling anything.
 */
package com.telbenex.launcher.theme.ad;

import android.text.TextUtils;

import java.util.HashMap;

import com.telbenex.launcher.cmbase.utils.TaskRunner;

class AdConfigLoader implements Runnable {
    final AdManager manager;

    AdConfigLoader(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        String content = AdManager.readAsset(manager.context.getApplicationContext(), "ad_new.json");
        if (!TextUtils.isEmpty(content)) {
            HashMap<Integer, AdGroup> configs = AdManager.parseAdPositions(content);
            if (!configs.isEmpty()) {
                TaskRunner.execute(TaskRunner.UI, new ReportRunnable(this, configs));
            }
        }
    }
}
