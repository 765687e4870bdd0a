/*
 * LruCache of SoftReference values where every entry counts as 1, so the size passed to the
 * constructor is the maximum number of entries.
 */
package com.telbenex.launcher.theme.base.result.cache;

import android.util.LruCache;

import java.lang.ref.SoftReference;

class SoftReferenceCache extends LruCache {
	final BaseDataManager manager;

	SoftReferenceCache(BaseDataManager manager, int size) {
		super(size);
		this.manager = manager;
	}

	@Override
	protected void entryRemoved(boolean evicted, Object pair, Object oldValue, Object newValue) {
		onEntryEvicted(evicted, (String) pair, (SoftReference) oldValue, (SoftReference) newValue);
	}

	@Override
	protected int sizeOf(Object key, Object value) {
		return sizeOfRef((String) key, (SoftReference) value);
	}

	protected int sizeOfRef(String key, SoftReference value) {
		return 1;
	}

	protected void onEntryEvicted(boolean evicted, String key, SoftReference oldValue, SoftReference newValue) {
		super.entryRemoved(evicted, key, oldValue, newValue);

		// Only entries evicted to make room have their reference cleared. Entries that are removed
		// or replaced explicitly keep their referent.
		if (evicted && oldValue != null) {
			oldValue.clear();
		}
	}

}
