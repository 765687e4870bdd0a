package com.telbenex.base.util;

import android.content.Context;

/**
 * Flags kept in the app's "isFirstLauncher" preferences.
 */
public class PreferenceUtil {

    public static final String PREFS = "isFirstLauncher";
    public static final String KEY_INITIALIZED = "isInitialized";
    public static final String KEY_AGREE_EU = "isAgreeEuropeUnionProtocol";

    public static void setInitialized(Context context, boolean initialized) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_INITIALIZED, initialized).apply();
    }

    /** Stores whether the user agreed to the EU privacy protocol. */
    public static void setEuPrivacyAgreed(Context context, boolean agreed) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_AGREE_EU, agreed).apply();
    }
}
