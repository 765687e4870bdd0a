package com.telbenex.base.util;

import android.content.Context;

import java.io.File;

/**
 * Where the launcher APK is downloaded: a temporary name while it loads, the APK name after.
 */
public class StorageUtils {
    private static final String THEME_DIR = "theme";
    private static File sLastDir;

    public static File getStorageDir(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        sLastDir = new File(base != null ? base : context.getFilesDir(), name);
        return sLastDir;
    }

    public static String getThemeDirName() {
        return THEME_DIR;
    }

    /** Creates the directory last handed out by getStorageDir. */
    public static void ensureDirs() {
        if (sLastDir != null) {
            sLastDir.mkdirs();
        }
    }

    public static String getDownloadFileName() {
        return "launcher.apk.tmp";
    }

    public static String getApkFileName() {
        return "launcher.apk";
    }
}
