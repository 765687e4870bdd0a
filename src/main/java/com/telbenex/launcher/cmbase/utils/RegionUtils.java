/*
 * Decides whether the user is in China or in the listed European countries by matching a country
 * code against fixed codes. It also tells whether this install was updated. initRegion must run
 * before getXaid returns the Android ID.
 */
package com.telbenex.launcher.cmbase.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The user's region, from the SIM country or else the locale, and the device's xaid.
 */
public class RegionUtils {

    /**
     * The EU members plus GB, IS, LI and NO, in upper case to match getCountry.
     */
    private static final List<String> EUROPE = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ",
            "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL",
            "PT", "RO", "SK", "SI", "ES", "SE", "GB", "IS", "LI", "NO");

    /**
     * Empty until initRegion runs.
     */
    private static String sXaid = "";

    public static void initRegion(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        sXaid = id == null ? "" : id;
    }

    public static String getXaid() {
        return sXaid;
    }

    private static String getCountry(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm == null ? null : tm.getSimCountryIso();
        // A missing or empty SIM code, as on a device with no SIM, falls back to the locale.
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        // Locale.US makes the upper-casing independent of the device language.
        return country == null ? "" : country.toUpperCase(Locale.US);
    }

    public static boolean isChinaRegion(Context context) {
        return "CN".equals(getCountry(context));
    }

    public static boolean isEuropeRegion(Context context) {
        return EUROPE.contains(getCountry(context));
    }

    /** True when this install was updated over an earlier one. */
    public static boolean isUpgraded(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A fresh install has equal times and gives false; after any update the two times
            // differ.
            return info.lastUpdateTime != info.firstInstallTime;
        } catch (Exception e) {
            // A package-manager failure counts as not upgraded.
            return false;
        }
    }
}
