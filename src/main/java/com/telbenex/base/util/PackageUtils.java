package com.telbenex.base.util;

public class PackageUtils {
    private static final String BROWSER_PACKAGE = "com.android.chrome";

    /** The browser that can fetch the launcher when the market is missing. */
    public static String getBrowserPackage() {
        return BROWSER_PACKAGE;
    }
}
