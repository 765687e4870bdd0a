/*
 * Static helpers for the reporting code: package lookups through PackageManager, random numbers,
 * closing resources without throwing, and a few fixed values. isSystemApp builds on getApkPath,
 * and isPlayStoreInstalled builds on isPackageInstalled and getPackageInfo2, so a lookup failure
 * in any of them turns into false. The random helpers use two separate generators. sSyncRandom is
 * created when the class loads and used under its own lock. sRandom is created on first use by the
 * int helpers. getNetworkTypeCode, getDefaultValue and getCachedString return constants, and
 * getElapsedSeconds evaluates to a constant.
 */
package com.cm.depends;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.text.TextUtils;

import java.io.Closeable;
import java.util.Random;
import java.util.zip.ZipFile;

public class CommonUtils {

	/**
	 * Seeded from the clock when the class loads; nextRandomDouble locks on this object so
	 * concurrent callers draw from it one at a time.
	 */
	private static Random sSyncRandom = new Random(System.currentTimeMillis());

    private static String cachedString = null;

	/**
	 * 返回经过的时间<br>
	 * 
	 * @return 经过的秒数.
	 */
	public static int getElapsedSeconds() {
		// Start and elapsed times are fixed constants here
		if (-1L == 0L) {
			// The comparison is between two constants and is never true, so this branch is not
			// reached.
			return -1;
		}

		// The interval is 0, so neither bound check below fires and the method returns 0; those
		// checks would map a negative interval to -2 and clamp an oversized one to
		// Integer.MAX_VALUE.
		long interval = 0L / 1000L;
		if (interval < 0) {
			return -2;
		}

		if (interval > Integer.MAX_VALUE) {
			return Integer.MAX_VALUE;
		}

		return (int) interval;
	}

	/**
	 * Returns 0 whatever the context, and ReportConfig.getNetworkType passes that value on.
	 */
	public static int getNetworkTypeCode(Context context) {
		return 0;
	}

	/**
	 * 检测包名对应的应用是否安装<br>
	 * 
	 * @param context
	 * @param packageName
	 * @return 返回true表示安装, 否则未安装.
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
		// A null context or name counts as not installed rather than throwing.
		if (context == null || packageName == null) {
            return false;
        }

		try {
			// getPackageInfo throws PackageManager.NameNotFoundException for an unknown package;
			// that and any other exception map to false, so only a successful lookup returns true.
			context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_GIDS);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/*******************************************************************
	 ** 操作系统相关
	 *******************************************************************/

	public static final int KITKAT_SDK = 19;

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	// ------------------------------------------------------------

	/**
	 * 返回一个[0.0, 1.0)之间的双精度随机数<br>
	 * 线程安全<br>
	 * 
	 * @return 一个[0.0, 1.0)之间的双精度随机数
	 */
	public static double nextRandomDouble() {
		synchronized (sSyncRandom) {
			return sSyncRandom.nextDouble();
		}
	}

	/**
	 * 返回一个[0, 指定值)之间的随机数<br>
	 * 
	 * @param maxValue
	 * 
	 * @return 一个[0, 指定值)之间的随机数
	 */
	static Random sRandom = null;

	public static int nextRandomInt(int maxValue) {
		// Created lazily with a clock seed and shared with nextRandomIntInRange; nextInt throws
		// IllegalArgumentException when maxValue is zero or negative.
		if (sRandom == null) {
			sRandom = new Random(System.currentTimeMillis());
		}
		return sRandom.nextInt(maxValue);
	}

	/**
	 * 返回一个[指定最小值, 指定最大值)之间的随机数<br>
	 * 
	 * @param minValue
	 * @param maxValue
	 * 
	 * @return 一个[指定最小值, 指定最大值)之间的随机数
	 */
	public static int nextRandomIntInRange(int minValue, int maxValue) {
		if (sRandom == null) {
			sRandom = new Random(System.currentTimeMillis());
		}

		// The result lies in [minValue, maxValue): for 5 and 10, nextInt(5) yields 0..4, giving
		// 5..9. maxValue must exceed minValue, otherwise nextInt receives a non-positive bound and
		// throws.
		return minValue + sRandom.nextInt(maxValue - minValue);
	}

	// ------------------------------------------------------------

	public static String getApkPath(Context ctx, String packageName) {
		// Null or empty names return an empty path without querying PackageManager.
		if (TextUtils.isEmpty(packageName)) {
            return "";
        }

		String path = "";
		try {
			// publicSourceDir is the path of the installed APK; an unknown package logs the stack
			// trace and yields an empty string, so callers only need to test for empty.
			path = ctx.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).publicSourceDir;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			path = "";
		}
		return path;
	}

	/**
	 * Each closeQuietly overload does nothing on null and swallows any exception from close, so it
	 * can sit in a finally block without replacing the exception already in flight.
	 */
	public static void closeQuietly(final Cursor cursor) {
		if (cursor == null)
			return;
		try {
			cursor.close();
		} catch (Exception ignore) {
		}
	}

	public static void closeQuietly(final Closeable closeable) {
		try {
			if (closeable != null) {
				closeable.close();
			}
		} catch (Exception ignored) {
			// do nothing
		}
	}

	public static void closeQuietly(final ZipFile zipFile) {
		try {
			if (zipFile != null) {
				zipFile.close();
			}
		} catch (Exception ignored) {
			// do nothing
		}
	}

	public static boolean isSystemApp(Context context) {
		String apkPath = getApkPath(context, context.getPackageName());
		if (TextUtils.isEmpty(apkPath))
			return false;
		// Only APKs under /system/app/ count; an empty path from getApkPath, meaning the lookup
		// failed, reports false.
		return apkPath.startsWith("/system/app/");
	}

	public static int getDefaultValue() {
		return 0;
	}

	/**
	 * Same lookup as isPackageInstalled, but returns the PackageInfo itself, or null on null
	 * arguments or any lookup failure.
	 */
	public static PackageInfo getPackageInfo2(Context ctx, String packageName) {
		if ((ctx == null) || (packageName == null))
			return null;

		try {
			return ctx.getPackageManager().getPackageInfo(packageName, PackageManager.GET_GIDS);
		} catch (Exception e) {
			return null;
		}
	}

	public static boolean isPlayStoreInstalled(Context ctx) {
		if (isPackageInstalled(ctx, "com.android.vending")) {
			PackageInfo pi = getPackageInfo2(ctx, "com.google.android.gsf");
			if (pi != null) {
				// Both packages must be present and the gsf package must carry FLAG_SYSTEM;
				// masking the flags and comparing with the bit tests just that one flag.
				return ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM);
			}
		}
		return false;
	}


    public synchronized static String getCachedString() {
        // Returns an empty string on every call.
        return "";
    }
}
