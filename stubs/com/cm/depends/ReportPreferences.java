/*
 * Stand-in for the analytics SDK's report settings store (the SDK is not here), kept in the app's
 * shared preferences.
 */
package com.cm.depends;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

public class ReportPreferences {

    private static ReportPreferences sInstance;

    private final Context mContext;
    private final SharedPreferences mPrefs;

    private ReportPreferences(Context context) {
        mContext = context;
        mPrefs = context.getSharedPreferences("report_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized ReportPreferences getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ReportPreferences(context.getApplicationContext());
        }
        return sInstance;
    }

    public long getLong(String key) {
        return readLong(key, 0L);
    }

    public void putLong(String key, long value) {
        writeLong(key, value);
    }

    public String getString(String key) {
        return mPrefs.getString(key, "");
    }

    public void putString(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    public long readLong(String key, long defValue) {
        return mPrefs.getLong(key, defValue);
    }

    public void writeLong(String key, long value) {
        mPrefs.edit().putLong(key, value).apply();
    }

    /** 1 while reporting is enabled, else 0. */
    public int getReportState() {
        return mPrefs.getBoolean("enabled", true) ? 1 : 0;
    }

    public void setEnabled(boolean enabled) {
        mPrefs.edit().putBoolean("enabled", enabled).apply();
    }

    public boolean isReported() {
        return getLastReportTime() > 0;
    }

    public void setLastTime(long time) {
        writeLong("last_time", time);
    }

    public long getLastReportTime() {
        return readLong("last_time", 0L);
    }

    public void setInfoCCMask(int mask) {
        mPrefs.edit().putInt("info_cc_mask", mask).apply();
    }

    public int getLastVersion() {
        return mPrefs.getInt("last_version", 0);
    }

    public void setIntervalSeconds(int seconds) {
        mPrefs.edit().putInt("interval_seconds", seconds).apply();
    }

    public void setFirstRun(boolean firstRun) {
        mPrefs.edit().putBoolean("first_run", firstRun).apply();
    }

    public boolean isFirstRun() {
        return mPrefs.getBoolean("first_run", true);
    }

    public long getInstallTime() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0L : info.firstInstallTime;
    }

    /** Installed fresh rather than updated over an earlier version. */
    public boolean isNewUser() {
        PackageInfo info = getPackageInfo();
        return info != null && info.firstInstallTime == info.lastUpdateTime;
    }

    private PackageInfo getPackageInfo() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
