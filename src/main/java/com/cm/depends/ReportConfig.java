/*
 * Supplies the reporting library with app, device and storage values by implementing
 * InfocBaseConfig. Getters and setters for stored counters and flags are forwarded to
 * ReportPreferences, and each call fetches that instance again using the Application held by
 * ThemeContextHolder. Random numbers, SDK level, and the system-app and Play checks come from
 * CommonUtils; screen, language, country and device identifiers come from DisplayUtils and
 * DeviceUtils. Many other answers are fixed: reporting is enabled; debug, test and beta modes are
 * off; and IMEI, UUID, channel and report host are empty.
 */
package com.cm.depends;

import android.app.Application;
import android.content.Context;

import com.cm.kinfoc.base.InfocBaseConfig;
import com.telbenex.base.util.AppInfoUtils;
import com.telbenex.base.util.MemoryInfo;
import com.telbenex.base.util.ShapeNode;
import com.telbenex.launcher.cmbase.utils.CmbaseConfig;
import com.telbenex.launcher.cmbase.utils.DeviceUtils;
import com.telbenex.launcher.theme.base.ThemeContextHolder;
import com.raltaria.commands.DisplayUtils;

import java.io.File;
import java.io.InputStream;
import java.util.Date;

public class ReportConfig extends InfocBaseConfig {
    /**
     * Compares the year, month and day of the month of the given epoch milliseconds against now,
     * using the deprecated Date getters, which read the default time zone; a stored 0 falls in
     * 1970 and so is never today.
     */
    private static boolean isToday(long time1) {
        Date date1 = new Date(time1);
        Date date2 = new Date();
        return (date1 != null) && (date1.getYear() == date2.getYear()) && (date1.getMonth() == date2.getMonth()) && (date1.getDate() == date2.getDate());
    }

    /**
     * The bound goes straight to CommonUtils.nextRandomInt, so the result is in [0, bound) and a
     * non-positive bound throws.
     */
    @Override
    public int getRandom(int bound) {
        return CommonUtils.nextRandomInt(bound);
    }

    /**
     * Always 0, since CommonUtils.getNetworkTypeCode ignores the context.
     */
    @Override
    public int getNetworkType(Context context) {
        return CommonUtils.getNetworkTypeCode(context);
    }

    @Override
    public long getLong(String id) {
        return ReportPreferences.getInstance(ThemeContextHolder.getApplication()).getLong(id);
    }

    @Override
    public Application getApplication() {
        return ThemeContextHolder.getApplication();
    }

    /**
     * Fixed answers such as this one consult neither the preferences nor the arguments.
     */
    @Override
    public boolean isEnabled(String s, String s1) {
        return false;
    }

    /**
     * Whether a report may be sent is decided entirely by ReportPolicy.allow with the same flag.
     */
    @Override
    public boolean checkReportAllowed(boolean z) {
        return ReportPolicy.allow(z);
    }

    @Override
    public int getExtraType() {
        return 0;
    }

    @Override
    public String getExtraInfo() {
        return "";
    }

    /**
     * The same name is passed to LibraryInfo for the library version and build below.
     */
    @Override
    public String getProductName() {
        return "kcmutil";
    }

    @Override
    public int getReportState() {
        return ReportPreferences.getInstance(ThemeContextHolder.getApplication()).getReportState();
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public boolean isReported() {
        return ReportPreferences.getInstance(ThemeContextHolder.getApplication()).isReported();
    }

    @Override
    public int getDefaultGroup() {
        return CommonUtils.getDefaultValue();
    }

    @Override
    public File getDataDir() {
        return StorageUtils.getDataDir(ThemeContextHolder.getApplication());
    }

    @Override
    public String getLanguage() {
        return DeviceUtils.getLanguage();
    }

    /**
     * Yields a value in [i, i2); i2 must be greater than i or CommonUtils throws.
     */
    @Override
    public int getRandomInRange(int i, int i2) {
        return CommonUtils.nextRandomIntInRange(i, i2);
    }

    /**
     * Both digest overrides hand their input to ShapeNode.digest; they differ only in whether the
     * source is a file or a stream.
     */
    @Override
    public String getFileDigest(File file) {
        return ShapeNode.digest(file);
    }

    @Override
    public String getStreamDigest(InputStream input) {
        return ShapeNode.digest(input);
    }

    @Override
    public String getString(String id) {
        return ReportPreferences.getInstance(ThemeContextHolder.getApplication()).getString(id);
    }

    /**
     * The setters below write through ReportPreferences, whose instance is looked up again on
     * every call rather than held in a field.
     */
    @Override
    public void setInfoCCMask(int infoCCMask) {
        ReportPreferences.getInstance(ThemeContextHolder.getApplication()).setInfoCCMask(infoCCMask);
    }

    @Override
    public void setLastTime(long last_timer) {
        ReportPreferences.getInstance(ThemeContextHolder.getApplication()).setLastTime(last_timer);
    }

    @Override
    public void putLong(String id, long v) {
        ReportPreferences.getInstance(ThemeContextHolder.getApplication()).putLong(id, v);
    }

    @Override
    public void putString(String id, String v) {
        ReportPreferences.getInstance(ThemeContextHolder.getApplication()).putString(id, v);
    }

    @Override
    public void setEnabled(boolean z) {
        ReportPreferences.getInstance(ThemeContextHolder.getApplication()).setEnabled(z);
    }

    /**
     * Fixed true, independent of the value stored by setEnabled.
     */
    @Override
    public boolean isReportEnabled() {
        return true;
    }

    @Override
    public boolean isSystemApp(Context context) {
        return CommonUtils.isSystemApp(context);
    }

    /**
     * Reports that no file was handled, whatever the name, file and flag.
     */
    @Override
    public boolean handleFile(String s, File file, boolean z) {
        return false;
    }

    @Override
    public boolean isCmbaseEnabled() {
        return CmbaseConfig.getInstance().isEnabled();
    }

    @Override
    public double getRandomDouble() {
        return CommonUtils.nextRandomDouble();
    }

    @Override
    public String getAndroidId() {
        return DeviceUtils.getAndroidId(ThemeContextHolder.getApplication());
    }

    @Override
    public int getSdkVersion() {
        return CommonUtils.getSdkVersion();
    }

    @Override
    public int getLastVersion() {
        return ReportPreferences.getInstance(ThemeContextHolder.getApplication()).getLastVersion();
    }

    @Override
    public boolean isTestMode() {
        return false;
    }

    @Override
    public int getVersionCode() {
        return AppInfoUtils.getVersionCode(ThemeContextHolder.getApplication());
    }

    @Override
    public String getChannel() {
        return "";
    }

    /**
     * Nothing to set up, because every value is fetched on demand in the getters.
     */
    @Override
    public void init() {
    }

    @Override
    public int getScreenWidth() {
        return DisplayUtils.getScreenWidth(ThemeContextHolder.getApplication());
    }

    /**
     * Returns true for the first call on a calendar day and stores the current time, so a later
     * call that day reads back a time from today.
     */
    @Override
    public boolean isTodayFirstReport() {
        Application application = ThemeContextHolder.getApplication();
        // First report of the day when the stored time is not from today
        boolean iscool = !isToday(ReportPreferences.getInstance(application).readLong("isTodayFirstReport__", 0L));
        // The time is written only when the call is the first of the day, so the stored time stays
        // at the first report rather than the latest call. For example, a stored time from
        // yesterday returns true and stores now, and a second call an hour later returns false.
        if (iscool) {
            ReportPreferences.getInstance(application).writeLong("isTodayFirstReport__", System.currentTimeMillis());
        }
        return iscool;
    }

    @Override
    public String getMcc() {
        return DeviceUtils.getMcc(ThemeContextHolder.getApplication());
    }

    @Override
    public void setIntervalSeconds(int secs) {
        ReportPreferences.getInstance(ThemeContextHolder.getApplication()).setIntervalSeconds(secs);
    }

    @Override
    public void setFirstRun(boolean z) {
        ReportPreferences.getInstance(ThemeContextHolder.getApplication()).setFirstRun(z);
    }

    @Override
    public boolean isFirstRun() {
        return ReportPreferences.getInstance(ThemeContextHolder.getApplication()).isFirstRun();
    }

    @Override
    public boolean isBlocked(String s) {
        return false;
    }

    @Override
    public int getScreenHeight() {
        return DisplayUtils.getScreenHeight(ThemeContextHolder.getApplication());
    }

    /**
     * A new LibraryInfo is built on each call rather than cached.
     */
    @Override
    public String getLibraryVersion() {
        return new LibraryInfo("kcmutil").getVersion();
    }

    @Override
    public String getUuid() {
        return "";
    }

    @Override
    public String getCountry() {
        return DeviceUtils.getCountry();
    }

    @Override
    public boolean isBeta() {
        return false;
    }

    @Override
    public int getAppFlags() {
        return 0;
    }

    /**
     * CommonUtils.getElapsedSeconds evaluates to 0 from its constant inputs.
     */
    @Override
    public int getElapsedSeconds() {
        return CommonUtils.getElapsedSeconds();
    }

    @Override
    public double getDensity() {
        return DisplayUtils.getDensity();
    }

    @Override
    public String getLibraryBuild() {
        return new LibraryInfo("kcmutil").getBuild();
    }

    @Override
    public String getImei() {
        return "";
    }

    @Override
    public long getLastReportTime() {
        return ReportPreferences.getInstance(ThemeContextHolder.getApplication()).getLastReportTime();
    }

    @Override
    public String getReportHost(boolean z) {
        return "";
    }

    /**
     * Empty string, since CommonUtils.getCachedString returns it on every call.
     */
    @Override
    public String getCachedString() {
        return CommonUtils.getCachedString();
    }

    @Override
    public long getInstallTime() {
        return ReportPreferences.getInstance(ThemeContextHolder.getApplication()).getInstallTime();
    }

    @Override
    public boolean isNewUser() {
        return ReportPreferences.getInstance(ThemeContextHolder.getApplication()).isNewUser();
    }

    /**
     * True only when the Play Store package is installed and the gsf package is a system app.
     */
    @Override
    public boolean isGooglePlayAvailable() {
        return CommonUtils.isPlayStoreInstalled(ThemeContextHolder.getApplication());
    }

    /**
     * MemoryInfo.getTotalMemory() is divided by 1024 and returned as text through String.valueOf.
     */
    @Override
    public String getTotalMemoryKb() {
        return String.valueOf(MemoryInfo.getTotalMemory() / 1024);
    }
}
