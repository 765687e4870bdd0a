/*
 * Process-wide in-memory CacheStore backed by an LruCache and reached through the lazily created
 * singleton from getInstance. Every key goes through StringUtil.hashKey before it touches the
 * cache, and every access locks on the inner cache object. Expiry times are accepted but ignored,
 * and byte access always returns null.
 */
package com.telbenex.launcher.theme.base.result.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.telbenex.base.util.StringUtil;

import java.util.Map;

public class LruMemoryCache implements CacheStore {
    private static final int CACHE_SIZE = 1024 * 1024;
    private static LruMemoryCache instance = null;

    private LruCache cache = null;

    private LruMemoryCache() {
        cache = new BitmapSizeCache(this, CACHE_SIZE);
    }

    public static synchronized LruMemoryCache getInstance() {
        if (instance == null) {
            instance = new LruMemoryCache();
        }

        return instance;
    }

    @Override
    public void clear() {
        synchronized (cache) {
            cache.evictAll();
        }
    }

    @Override
    public boolean contains(String key) {
        synchronized (cache) {
            // Checked against a snapshot copy, so unlike get this lookup does not count as a use
            // and leaves the LRU order untouched.
            Map<String, Object> all = cache.snapshot();
            return all.containsKey(StringUtil.hashKey(key));
        }
    }

    @Override
    public Object get(String key) {
        synchronized (cache) {
            key = StringUtil.hashKey(key);
            Object result = cache.get(key);
            // Recycled bitmaps are dropped from the cache
            if (result instanceof Bitmap) {
                if (((Bitmap) result).isRecycled()) {
                    cache.remove(key);
                    result = null;
                }
            }

            return result;
        }
    }

    @Override
    public byte[] getBytes(String key) {
        // Always null, because this store holds objects, not raw bytes.
        return null;
    }

    @Override
    public boolean isEmpty() {
        synchronized (cache) {
            return cache.size() == 0;
        }
    }

    @Override
    public boolean put(String key, Object value) {
        // Passes -1 as the expiry, which the three-argument put ignores anyway.
        return put(key, value, -1);
    }

    @Override
    public boolean put(String key, Object value, long milliSecondsToExpire) {
        // A null value is refused with false, and nothing is stored or removed.
        if (value != null) {
            synchronized (cache) {
                cache.put(StringUtil.hashKey(key), value);
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean remove(String key) {
        synchronized (cache) {
            // True only when an entry existed under the hashed key.
            return cache.remove(StringUtil.hashKey(key)) != null;
        }
    }
}
