/*
 * Stores any Serializable object under a string key as one Java-serialized file in a cache folder,
 * and reads it back. init must run first: until it does, put returns false and get returns null.
 * put and get are synchronized on the shared instance, so a write and a read of the same file
 * never overlap. A file that fails to write or read is deleted, so the next get of that key finds
 * nothing.
 */
package com.telbenex.launcher.theme.base.result.cache;

import android.content.Context;

import com.telbenex.base.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps serializable objects on disk, one file per key (named by the key's hash).
 */
public class DiskCacheManager {
    private static final String CACHE_DIR = "result_cache";
    private static DiskCacheManager sInstance;

    private File mDir;

    public static synchronized DiskCacheManager getInstance() {
        if (sInstance == null) {
            sInstance = new DiskCacheManager();
        }
        return sInstance;
    }

    public synchronized void init(Context context) {
        // The folder sits in the app's cache directory, which the system may clear, so any key can
        // disappear between runs.
        mDir = new File(context.getCacheDir(), CACHE_DIR);
        mDir.mkdirs();
    }

    private File fileFor(String key) {
        return mDir == null || key == null ? null : new File(mDir, StringUtil.hashKey(key));
    }

    public synchronized boolean put(String key, Object data) {
        File file = fileFor(key);
        // A non-Serializable value is refused up front rather than letting ObjectOutputStream
        // throw partway through writing the file.
        if (file == null || !(data instanceof Serializable)) {
            return false;
        }
        try (FileOutputStream fileOut = new FileOutputStream(file);
                ObjectOutputStream out = new ObjectOutputStream(fileOut)) {
            out.writeObject(data);
            return true;
        } catch (Exception e) {
            // The half-written file is removed so a later get does not try to read it.
            file.delete();
            return false;
        }
    }

    /** Null when nothing (readable) is stored under the key. */
    public synchronized Object get(String key) {
        File file = fileFor(key);
        if (file == null || !file.exists()) {
            return null;
        }
        try (FileInputStream fileIn = new FileInputStream(file);
                ObjectInputStream in = new ObjectInputStream(fileIn)) {
            return in.readObject();
        } catch (Exception e) {
            // Any read failure, a truncated file or a class that no longer matches, drops the
            // file, and the caller sees a cache miss.
            file.delete();
            return null;
        }
    }
}
