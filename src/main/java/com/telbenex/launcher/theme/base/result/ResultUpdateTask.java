/*
 * Applies a loaded CachedResult to ThemeResultActivity on the UI queue, either appending a page or
 * replacing the whole list.
 */
package com.telbenex.launcher.theme.base.result;

import com.telbenex.launcher.theme.base.result.cache.CachedResult;
import com.telbenex.launcher.theme.base.result.cache.LoadType;
import com.telbenex.launcher.theme.base.result.cache.ResultCacheEntry;

class ResultUpdateTask implements Runnable{
	final ResultLoadCallback loadCallback;
	final ResultCacheEntry result;
	
	ResultUpdateTask(ResultLoadCallback callback, ResultCacheEntry result){
		this.loadCallback = callback;
		this.result = result;
	}
	
	@Override
	public void run() {
		// Does nothing if the activity is finishing or the entry is not a CachedResult.
		if(!loadCallback.activity.isFinishing() && result instanceof CachedResult ){
			CachedResult cachedResult = (CachedResult) result;
			
			// The activity's isLoading flag takes its value from the entry's complete flag.
			loadCallback.activity.isLoading = cachedResult.isComplete();
			
			if (loadCallback.loadType == LoadType.LoadMore) {
				// When isLoading is false after a load-more, the adapter shows its no-more state
				// before the new items are appended.
				if(!loadCallback.activity.isLoading){
					loadCallback.activity.adapterData.showNoMore();
				}
				loadCallback.activity.handleData(cachedResult.getItems());
			} else {
				// On any other load type, the load-more state is reset and the list is rebound
				// from this entry's items.
				loadCallback.activity.adapterData.resetLoadMore();
				loadCallback.activity.bindItems(cachedResult.getItems(), false);
			}
		}
	}
}
