/*
 * Runnable that stores one ResultCacheEntry in the DiskCacheManager singleton under its key when
 * run.
 */
package com.telbenex.launcher.theme.base.result.cache;

class CacheWriteTask implements Runnable {
	final BaseDataManager manager;
	final String key;
	final ResultCacheEntry entry;

	CacheWriteTask(BaseDataManager manager, String key, ResultCacheEntry entry) {
		this.manager = manager;
		this.key = key;
		this.entry = entry;
	}

	@Override
	public void run() {
		DiskCacheManager.getInstance().put(key, entry);
	}
}
