/*
 * Stand-in for the AppsFlyer SDK's logger (the SDK is not here).
 */
package com.appsflyer;

import android.util.Log;

public class u1d35u2bb {

    private static final String TAG = "AppsFlyer";

    public static void ـᵢ(String message) {
        Log.d(TAG, message);
    }

    public static void ˈˈ(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
