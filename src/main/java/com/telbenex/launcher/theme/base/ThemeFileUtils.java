/*
 * Provides file helpers for theme packages: downloading a theme with progress reporting, starting
 * the installer for a downloaded APK, extracting zip archives under a target directory and
 * recursive deletion, plus two view-tree helpers. Zip extraction routes every entry path through
 * createNestedFile or isInside, so entries whose paths resolve outside the target directory are
 * skipped.
 */
package com.telbenex.launcher.theme.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;

import com.cm.depends.CommonUtils;
import com.cmcm.gl.view.GLView;
import com.cmcm.gl.view.GLViewTreeObserver;
import com.telbenex.base.util.FileDownloader;
import com.telbenex.base.util.LogUtils;
import com.telbenex.base.util.MainThreadRunner;
import com.telbenex.base.util.StorageUtils;
import com.telbenex.launcher.theme.base.stats.StatsReporter;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ThemeFileUtils {
	private static final String TAG = "ThemeUtils";
	private static final int SIZE_LIMIT = 24;

	/**
	 * Maps a zip entry path to a file under target: each slash-separated part is re-decoded from
	 * ISO-8859-1 bytes as GB2312, the last part becomes the file name, and null is returned when
	 * the result resolves outside target. Example: target "/t/" with entry "a/b/c.png" gives
	 * /t/a/b/c.png, while "../x" gives null.
	 */
	private static File createNestedFile(final String target, final String filepath) {
		final String[] dirnames = filepath.split("/");
		File dir = new File(target);
		if (dirnames.length < 1)
			return dir;

		for (int i = 0; i < dirnames.length - 1; i++) {
			String dirname = dirnames[i];
			try {
				dirname = new String(dirname.getBytes("8859_1"), "GB2312");
			} catch (final UnsupportedEncodingException e) {
				LogUtils.logException(TAG, "Exception", e); //$NON-NLS-1$
			}
			dir = new File(dir, dirname);
		}

		String filename = dirnames[dirnames.length - 1];
		try {
			filename = new String(filename.getBytes("8859_1"), "GB2312");
		} catch (final UnsupportedEncodingException e) {
			LogUtils.logException(TAG, "Exception", e); //$NON-NLS-1$
		}
		final File file = new File(dir, filename);
		// Checked before mkdirs, so no directory is created outside target.
		if (!isInside(new File(target), file)) {
			return null;
		}
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return file;
	}

	/**
	 * Compares canonical paths; the trailing separator keeps "/t/ab" from counting as inside
	 * "/t/a". Any IOException counts as outside.
	 */
	private static boolean isInside(final File base, final File file) {
		try {
			final String basePath = base.getCanonicalPath();
			final String path = file.getCanonicalPath();
			final String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
			return path.equals(basePath) || path.startsWith(prefix);
		} catch (final IOException e) {
			LogUtils.logException(TAG, "Exception", e); //$NON-NLS-1$
			return false;
		}
	}

	/**
	 * An existing directory keeps its contents, so unzip writes over it rather than into an empty
	 * folder.
	 */
	private static File resetPath(final String target) {
		final File dir = new File(target);
		if (dir.isFile()) {
			dir.delete();
		} else if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}

	/**
	 * Downloads into the theme storage directory; on a -1 result it shows a retry toast on the
	 * main thread, deletes the partial file and reports the failure. The callback still gets 100
	 * and onFinish after a failure unless it reports being canceled.
	 */
	public static void downloadTheme(Context context, String url, ThemeProgressCallback l) {
		if (l != null) {
			l.onStart();
		}

		File themeDir = StorageUtils.getStorageDir(context, StorageUtils.getThemeDirName());
		StorageUtils.ensureDirs();
		File dst = new File(themeDir, StorageUtils.getDownloadFileName());
		if (FileDownloader.download(url, dst.getAbsolutePath(), new ProgressListenerAdapter(l)) == -1) {
			MainThreadRunner.runOnMainThread(new RetryToastRunnable(context));
			if (dst != null && dst.exists()) {
				deleteFile(dst);
			}
			StatsReporter.report(false, "beautify_theme_detail", "click", "40",
					"inlet", "2", "context", "1");
		}
		if (l != null && !l.isCanceled()) {
			l.setProgress(100);
			l.onFinish();
		}
	}

	/**
	 * Appends descendants depth-first, each child before its own children, without the parent: a
	 * group with children A (holding A1) and B gives [A, A1, B]. A view that isn't a group adds
	 * nothing.
	 */
	public static void collectChildViews(View parent, ArrayList container) {
		if (parent instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) parent;
			for (int i=0, N=group.getChildCount(); i<N; i++) {
				View child = group.getChildAt(i);
				container.add(child);
				collectChildViews(child, container);
			}
		}
	}

	public static void removeGlobalLayoutListener(GLView view, GLViewTreeObserver.OnGlobalLayoutListener listener) {
		// The newer method name is used from Jelly Bean (API 16) on, the older one before.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
		} else {
			view.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
		}
	}

	public static void deleteFile(File file) {
		deleteRecursively(file, true);
	}

	/**
	 * Directories always lose all their contents; includingSelf only decides whether the given
	 * file or directory is deleted too. A listing that returns null counts as empty, and a path
	 * that doesn't exist is left alone.
	 */
	public static void deleteRecursively(File file, boolean includingSelf) {
		if (file.isFile()) {
			if (includingSelf) {
				file.delete();
			}
			return;
		}
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files == null || files.length == 0) {
				if (includingSelf) {
					file.delete();
				}
				return;
			}
			for (File f : files) {
				deleteFile(f);
			}
			if (includingSelf) {
				file.delete();
			}
		}
	}

	public static boolean installDownloadedTheme(Context context) {
		File themeDir = StorageUtils.getStorageDir(context, StorageUtils.getThemeDirName());
		File file = new File(themeDir, StorageUtils.getApkFileName());
		if (file.exists()) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// From Android N, file URIs handed to another app throw, so the APK is shared through
			// the app's FileProvider with a read grant; setFlags comes before addFlags because it
			// replaces all flags.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.setDataAndType(uri, "application/vnd.android.package-archive");
			} else {
				intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
			return true;
		}
		return false;
	}

	/**
	 * Returns true only when every entry was handled without an exception; on an error it logs,
	 * returns false and leaves already extracted files in place. Entries are copied in 1024-byte
	 * chunks.
	 */
	public static boolean unzip(final String zipFile, final String targetDir) {
		int BUFFER = 1024;
		boolean unzipped = false;
		String strEntry; // 保存每个zip的条目名称
		InputStream is = null;
		OutputStream os = null;
		ZipFile zipfile = null;
		int count;
		try {
			File target = resetPath(targetDir);
			String dir = target.getAbsolutePath() + File.separator;

			zipfile = new ZipFile(zipFile);
			final Enumeration e = zipfile.entries();
			final byte[] buffer = new byte[BUFFER];
			while (e.hasMoreElements()) {
				final ZipEntry entry = (ZipEntry) e.nextElement();

				if (entry.isDirectory()) {
					strEntry = dir + entry.getName();
					final File extractFile = new File(strEntry);
					if (isInside(target, extractFile)) {
						extractFile.mkdirs();
					}
					continue;
				}

				// 写出文件
				final File nestedFile = createNestedFile(dir, entry.getName());
				if (nestedFile == null) {
					continue;
				}
				os = new BufferedOutputStream(new FileOutputStream(nestedFile));

				is = new BufferedInputStream(zipfile.getInputStream(entry));

				while ((count = is.read(buffer, 0, BUFFER)) != -1) {
					os.write(buffer, 0, count);
				}

				is.close();
				os.close();
			}
			// Set before close, so a failure while closing the archive still returns true.
			unzipped = true;
			zipfile.close();
		} catch (final Exception ex) {
			LogUtils.logException(TAG, "Exception", ex); //$NON-NLS-1$
		} finally {
			CommonUtils.closeQuietly(is);
			CommonUtils.closeQuietly(os);
			CommonUtils.closeQuietly(zipfile);
		}
		return unzipped;
	}
}
