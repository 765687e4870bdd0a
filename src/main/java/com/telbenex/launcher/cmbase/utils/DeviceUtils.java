/*
 * Reads device hints: the default locale's language and country, the Android ID, and the network's
 * mobile country code.
 */
package com.telbenex.launcher.cmbase.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Locale;

public class DeviceUtils {

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ID becomes "" so callers never get null.
        return id == null ? "" : id;
    }

    /** The mobile country code of the network, or "" without one. */
    public static String getMcc(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getNetworkOperator();
        // The operator string is the MCC followed by the MNC, so "310260" gives "310". A shorter
        // or missing value gives "".
        return operator != null && operator.length() >= 3 ? operator.substring(0, 3) : "";
    }
}
