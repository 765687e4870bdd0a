/*
 * Compile-time switches and a default theme name. Because they are static final constants, Java
 * inlines them into the code that uses them, so changing one means recompiling those callers.
 */
package com.telbenex.base.userbehavior;

/**
 * Feature flags
 */
public class FeatureFlags {
    public static final boolean isDebugLogging = false;


    public static final boolean isUploadEnabled = true;
    public static final boolean isCacheEnabled = true;
    public static final boolean isSyncEnabled = true;

    public static final boolean isTestMode = false;

    public static final String DEFAULT_THEME = "themedefault";

    public static final boolean isReportEnabled = true;
}
