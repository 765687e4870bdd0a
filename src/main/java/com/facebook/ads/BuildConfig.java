package com.facebook.ads;

public final class BuildConfig {
    public static final boolean debug = false;
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final String packageName = "com.facebook.ads";
    public static final int versionCode = 16;
    public static final String versionName = "4.23.0";
}
