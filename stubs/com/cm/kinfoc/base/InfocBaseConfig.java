/*
 * Stand-in for the analytics SDK's configuration base (the SDK is not here): what the SDK asks of
 * the app that reports through it.
 */
package com.cm.kinfoc.base;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.InputStream;

public abstract class InfocBaseConfig {

    public abstract int getRandom(int bound);
    public abstract int getNetworkType(Context context);
    public abstract long getLong(String id);
    public abstract Application getApplication();
    public abstract boolean isEnabled(String s, String s1);
    public abstract boolean checkReportAllowed(boolean z);
    public abstract int getExtraType();
    public abstract String getExtraInfo();
    public abstract String getProductName();
    public abstract int getReportState();
    public abstract boolean isDebug();
    public abstract boolean isReported();
    public abstract int getDefaultGroup();
    public abstract File getDataDir();
    public abstract String getLanguage();
    public abstract int getRandomInRange(int i, int i2);
    public abstract String getFileDigest(File file);
    public abstract String getStreamDigest(InputStream input);
    public abstract String getString(String id);
    public abstract void setInfoCCMask(int infoCCMask);
    public abstract void setLastTime(long last_timer);
    public abstract void putLong(String id, long v);
    public abstract void putString(String id, String v);
    public abstract void setEnabled(boolean z);
    public abstract boolean isReportEnabled();
    public abstract boolean isSystemApp(Context context);
    public abstract boolean handleFile(String s, File file, boolean z);
    public abstract boolean isCmbaseEnabled();
    public abstract double getRandomDouble();
    public abstract String getAndroidId();
    public abstract int getSdkVersion();
    public abstract int getLastVersion();
    public abstract boolean isTestMode();
    public abstract int getVersionCode();
    public abstract String getChannel();
    public abstract void init();
    public abstract int getScreenWidth();
    public abstract boolean isTodayFirstReport();
    public abstract String getMcc();
    public abstract void setIntervalSeconds(int secs);
    public abstract void setFirstRun(boolean z);
    public abstract boolean isFirstRun();
    public abstract boolean isBlocked(String s);
    public abstract int getScreenHeight();
    public abstract String getLibraryVersion();
    public abstract String getUuid();
    public abstract String getCountry();
    public abstract boolean isBeta();
    public abstract int getAppFlags();
    public abstract int getElapsedSeconds();
    public abstract double getDensity();
    public abstract String getLibraryBuild();
    public abstract String getImei();
    public abstract long getLastReportTime();
    public abstract String getReportHost(boolean z);
    public abstract String getCachedString();
    public abstract long getInstallTime();
    public abstract boolean isNewUser();
    public abstract boolean isGooglePlayAvailable();
    public abstract String getTotalMemoryKb();
}
