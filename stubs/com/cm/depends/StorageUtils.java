/*
 * Stand-in for the analytics SDK's storage helper (the SDK is not here): its data lives in the
 * app's files directory.
 */
package com.cm.depends;

import android.content.Context;

import java.io.File;

public class StorageUtils {

    public static File getDataDir(Context context) {
        return context.getFilesDir();
    }
}
