/*
 * Static helpers for theme files: opening streams, reading text, choosing a density-specific
 * variant of an image path, and decoding bitmaps with a bounded retry after memory failure.
 * decodeForDensity and decodeUnscaled both end in decodeBitmap. decodeForDensity first calls
 * resolveDpiPath, which picks an hdpi or xxhdpi sibling path if one exists on disk.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ThemeFileUtils {
	public static InputStream openStream(String pathName) {
		FileInputStream is = null;
		try {
			is = new FileInputStream(pathName);
		} catch (FileNotFoundException e) {
			// A missing file is logged and null is returned, so callers must check for null.
			e.printStackTrace();
		}
		return is;
	}

	public static Bitmap decodeForDensity(Context context, String path, int density) {
		int targetDensity = context.getResources().getDisplayMetrics().densityDpi;
		BitmapFactory.Options options = new BitmapFactory.Options();

		// When a variant exists, it is decoded as if already at screen density, so no scaling
		// happens. For example, screen 480 and density 320 with "t/a.png" become "t/xxhdpi/a.png"
		// at 480 to 480. Otherwise the caller's density is scaled to the screen's.
		String resPath = resolveDpiPath(path,targetDensity);
		if (!resPath.equals(path)) {
			density = targetDensity;
			path = resPath;
		}
		options.inDensity = density;
		options.inTargetDensity = targetDensity;
		return decodeBitmap(path, options);
	}

	public static Bitmap decodeBitmap(String path, BitmapFactory.Options options) {
		Bitmap bitmap = null;
		// Null options get fresh defaults with sample size 1.
		if(options==null){
			options = new BitmapFactory.Options();
			options.inSampleSize = 1;
		}
		// Loops only to retry after OutOfMemoryError; a null decode leaves at once.
		while (bitmap == null) {
			try {
				bitmap = BitmapFactory.decodeFile(path, options);
				if (bitmap == null) {
					break;
				}
			} catch (OutOfMemoryError e) {
				// retry at a coarser sample size; an unset size of 0 counts as 1
				options.inSampleSize = Math.max(options.inSampleSize, 1) * 2;
				// Starting from 0 or 1, the sample size goes to 2, then 4, then 8, and 8 ends the
				// loop. That allows at most three decode attempts before returning null.
				if (options.inSampleSize > 4) {
					break;
				}
			}
		}
		return bitmap;
	}

	public static String resolveDensityPath(Context c, String themePath, String relPath) {
		String str = relPath;
		// An hdpi subfolder is tried only at 240 dpi or below. With a null context, relPath is
		// returned unchanged.
		if ((c != null) && (c.getResources().getDisplayMetrics().densityDpi <= 240)) {
			String str2 = str.substring(1 + str.lastIndexOf("/"));
			// String.replace rewrites every occurrence of the file name, so "img/a.png" becomes
			// "img/hdpi/a.png".
			str = str.replace(str2, "hdpi" + "/" + str2); 
		}
		File f = new File(themePath+str);
		if (!f.exists()) {
			str = relPath;
		}
		return str;

	}

	public static String readText(String path) {
		FileInputStream localFileInputStream = null;
		BufferedReader br = null;
		// Each line gains a trailing newline. On any error, the text read so far is returned,
		// which is an empty string if nothing was read.
		String result = "";
		try {
			localFileInputStream = new FileInputStream(path);
			br = new BufferedReader(new InputStreamReader(localFileInputStream));
			String str;
			while ((str = br.readLine()) != null) {
				result += str;
				result += "\n";
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (localFileInputStream != null) {
				try {
					localFileInputStream.close();
				} catch (IOException e) {
				}
			}
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
				}
			}
		}
		return result;

	}

	public static String resolveDpiPath(String path, int dpi) {
		String resPath = path;
		// At 240 dpi or below an hdpi folder is tried, and at 480 or above an xxhdpi folder. In
		// between, for example at 320, the path is kept.
		if(dpi<=240){
			String dir = path.substring(1 + path.lastIndexOf("/"));
			resPath = path.replace(dir, "hdpi"+"/"+dir);
		}else if(dpi>=480){
			String dir = path.substring(1 + path.lastIndexOf("/"));
			resPath = path.replace(dir, "xxhdpi"+"/"+dir);
		}
		File f = new File(resPath);
		// Falls back to the input when the variant is absent, which lets decodeForDensity compare
		// the result with the input to learn whether a variant was found.
		if(!f.exists()){
			resPath = path;
		}
		return resPath;
	
	}

	public static Bitmap decodeUnscaled(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inScaled false keeps the stored pixel size regardless of density, and inMutable requests
		// a bitmap whose pixels can be changed.
		options.inScaled = false;
		options.inMutable = true;
		return decodeBitmap(path, options);
	}
}
