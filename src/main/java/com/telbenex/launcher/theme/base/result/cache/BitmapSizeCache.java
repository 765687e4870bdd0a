/*
 * An LruCache built with a size limit that also holds a reference to an LruMemoryCache. The size
 * of each entry is worked out by sizeOfEntry.
 */
package com.telbenex.launcher.theme.base.result.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapSizeCache extends LruCache {
	final LruMemoryCache cacheManager;

	BitmapSizeCache(LruMemoryCache cacheManager, int cacheSize) {
		super(cacheSize);
		this.cacheManager = cacheManager;
	}

	@Override
	protected int sizeOf(Object key, Object value) {
		return sizeOfEntry((String) key, value);
	}

	protected int sizeOfEntry (String key, Object value) {
		if (value instanceof Bitmap) {
			((Bitmap) value).getByteCount();
		}
		
		// The value returned is LruCache's own sizeOf result for the entry.
		return super.sizeOf(key, value);
	}
}
