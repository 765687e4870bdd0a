package com.telbenex.base.util;

import android.content.Context;

public class AppInfoUtils {

    /** This app's version code, or 0 if the package manager can't tell. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
