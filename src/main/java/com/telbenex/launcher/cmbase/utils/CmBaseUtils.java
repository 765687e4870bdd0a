/*
 * Sets up DataManager with the application context unless it already has a request queue, and sets
 * up DiskCacheManager on every call.
 */
package com.telbenex.launcher.cmbase.utils;

import android.content.Context;

import com.telbenex.launcher.theme.base.result.cache.DataManager;
import com.telbenex.launcher.theme.base.result.cache.DiskCacheManager;

/**
 * Sets up the loaders of the recommended-themes list.
 */
public class CmBaseUtils {

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        // An existing request queue marks DataManager as already set up.
        if (DataManager.getInstance().getRequestQueue() == null) {
            DataManager.getInstance().init(app);
        }
        DiskCacheManager.getInstance().init(app);
    }
}
