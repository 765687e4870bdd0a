package com.telbenex.base.util;

import android.content.Context;

import java.io.File;

/**
 * The download directory as StorageUtils lays it out.
 */
public class DownloadFileUtil {

    public static File getDir(Context context, String name) {
        return StorageUtils.getStorageDir(context, name);
    }

    public static String getDownloadDirName() {
        return StorageUtils.getThemeDirName();
    }

    public static String getTempFileName() {
        return StorageUtils.getDownloadFileName();
    }

    public static String getTargetFileName() {
        return StorageUtils.getApkFileName();
    }
}
