/*
 * Loads one list from the disk cache on the thread that runs it, puts it in the manager's memory
 * cache, and hands it to the callback. A list that is missing or expired also goes to
 * manager.refresh with the same callback, type and flags. An expired list is therefore first
 * delivered as cached data before the refresh is requested.
 */
package com.telbenex.launcher.theme.base.result.cache;

import org.json.JSONObject;

/**
 * Reads a list from the disk cache into memory and delivers it; a missing or expired one is
 * fetched again.
 */
class LoadCacheTask implements Runnable {
    final BaseDataManager manager;
    final String url;
    final DataCallback callback;
    final JSONObject params;
    final LoadType loadType;
    final boolean toCache;

    LoadCacheTask(BaseDataManager manager, String url, DataCallback callback, JSONObject params,
            LoadType loadType, boolean toCache) {
        this.manager = manager;
        this.url = url;
        this.callback = callback;
        this.params = params;
        this.loadType = loadType;
        this.toCache = toCache;
    }

    @Override
    public void run() {
        ResultCacheEntry entry = (ResultCacheEntry) DiskCacheManager.getInstance().get(url);
        // A hit also fills the in-memory cache, so later reads of this URL need not touch the
        // disk.
        if (entry != null) {
            manager.dataCache.put(url, entry);
            if (callback != null) {
                callback.onSuccess(params, entry);
            }
            // A fresh list ends the load here; only an expired one continues to refresh.
            if (!entry.isExpired()) {
                return;
            }
        }
        // Reached on a miss or on an expired hit, so the callback may be told twice: once from
        // disk and once from the refresh.
        manager.refresh(url, callback, loadType, params, toCache);
    }
}
