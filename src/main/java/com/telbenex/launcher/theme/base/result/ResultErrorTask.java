package com.telbenex.launcher.theme.base.result;

import com.telbenex.launcher.theme.base.result.cache.LoadType;
import com.telbenex.launcher.theme.base.result.cache.ResultCacheEntry;

/**
 * A failed load: the footer offers a retry for a next page; a first page with nothing cached
 * shows the error view.
 */
class ResultErrorTask implements Runnable {
    final ResultLoadCallback loadCallback;
    final ResultCacheEntry cached;

    ResultErrorTask(ResultLoadCallback callback, ResultCacheEntry cached) {
        this.loadCallback = callback;
        this.cached = cached;
    }

    @Override
    public void run() {
        ThemeResultActivity activity = loadCallback.activity;
        if (activity.isFinishing()) {
            return;
        }
        if (loadCallback.loadType == LoadType.LoadMore) {
            activity.adapterData.showLoadFailed();
        } else if (cached == null) {
            activity.bindItems(null, false);
        }
    }
}
