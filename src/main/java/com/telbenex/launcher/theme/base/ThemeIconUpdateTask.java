/*
 * Looks up the ad group stored under key 1003 and, if it has any configs, loads a Google ad for
 * the host using the first config's placement ID.
 */
package com.telbenex.launcher.theme.base;

import com.telbenex.launcher.theme.ad.AdConfig;
import com.telbenex.launcher.theme.ad.AdGroup;
import com.telbenex.launcher.theme.ad.GoogleAdLoader;

import java.util.HashMap;
import java.util.List;

class ThemeIconUpdateTask implements Runnable {
    final AdConfigLoadTask task;
    final HashMap groups;

    ThemeIconUpdateTask(AdConfigLoadTask task, HashMap groups) {
        this.task = task;
        this.groups = groups;
    }

    @Override
    public void run() {
        // The int key is boxed to Integer, so the map must be keyed by Integer for this lookup to
        // match.
        AdGroup adGroup = (AdGroup) groups.get(1003);
        List configs = adGroup == null ? null : adGroup.configs;
        if (configs != null && configs.size() > 0) {
            AdConfig adConfig = (AdConfig) configs.get(0);
            GoogleAdLoader.INSTANCE.load(task.host, adConfig.placementId);
        }
    }
}
