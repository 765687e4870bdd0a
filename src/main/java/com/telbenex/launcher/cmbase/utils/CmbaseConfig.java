package com.telbenex.launcher.cmbase.utils;

import android.app.Application;
import android.content.Context;

import com.telbenex.base.util.PreferenceUtil;
import com.telbenex.launcher.theme.base.ThemeContextHolder;

public class CmbaseConfig {

    private static final CmbaseConfig sInstance = new CmbaseConfig();

    public static CmbaseConfig getInstance() {
        return sInstance;
    }

    /** Enabled once the application has set its "initialized" flag (not yet on a China install that was never upgraded). */
    public boolean isEnabled() {
        Application app = ThemeContextHolder.getApplication();
        return app != null && app.getSharedPreferences(PreferenceUtil.PREFS, Context.MODE_PRIVATE)
                .getBoolean(PreferenceUtil.KEY_INITIALIZED, false);
    }
}
