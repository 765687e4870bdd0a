/*
 * Receives a JSON network response and has the manager parse it into a ResultCacheEntry. It then
 * stores or merges that entry in the manager's in-memory dataCache, optionally saves it to disk,
 * and reports to a weakly held callback. Loads other than LoadMore replace the entry under key.
 * LoadMore appends the new items to the existing entry and advances that entry's page. A null
 * parse result and a JSONException both reach the callback as onFailure with code 2.
 */
package com.telbenex.launcher.theme.base.result.cache;

import com.telbenex.base.util.LogUtils;
import com.android.volley.Response;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/** This class is used to handle response and validate data. */
class LoadResponseHandler implements Response.Listener {
    final BaseDataManager manager;
    final String key;
    final String url;
    /**
     * Held weakly, so the callback is fetched at each use and skipped if it has been collected.
     */
    final WeakReference callbackRef;
    final JSONObject params;
    final LoadType loadMode;
    final boolean saveToCache;

    LoadResponseHandler(
            BaseDataManager manager,
            String key,
            String url,
            WeakReference callbackRef,
            JSONObject params,
            LoadType loadType,
            boolean saveToCache) {
        this.manager = manager;
        this.key = key;
        this.url = url;
        this.callbackRef = callbackRef;
        this.params = params;
        this.loadMode = loadType;
        this.saveToCache = saveToCache;
    }

    @Override
    public void onResponse(final Object response) {
        // The listener is raw-typed, so the response arrives as Object and is cast before
        // handling.
        handleResponse((JSONObject) response);
    }

    public void handleResponse(final JSONObject response) {
        ResultCacheEntry data;
        try {
            /* parse response */
            data = manager.parseResponse(key, url, response);
            if (data == null) {
                /* invalid data received, invoke error callback */
                DataCallback callback = (DataCallback) callbackRef.get();
                if (callback != null) {
                    callback.onFailure(params, 2, null);
                }
            } else {
                if (loadMode != LoadType.LoadMore) {
                    /* set validated data to current result cache */
                    manager.dataCache.put(key, data);
                    // When the timestamp is zero, the complete flag keeps its parsed value.
                    if (data.getTimestamp() != 0) {
                        data.setComplete(data.canLoadMore());
                    }
                    data.setUrl(data.getUrl());

                    /* for LoadCache or Refresh, the current result is overwritten. */
                    if (saveToCache) {
                        // dataCache was already updated above; saveToDiskCache runs only when
                        // saveToCache is set.
                        manager.saveToDiskCache(key, data);
                    }
                } else {
                    /* for LoadMore, append new data to the previously cached result. */
                    ResultCacheEntry prev = (ResultCacheEntry) manager.dataCache.get(key);
                    // If there is no earlier entry or it has no item list, nothing is merged or
                    // saved, but the callback below still gets the new page.
                    if (prev != null && prev.getItems() != null) {
                        prev.getItems().addAll(data.getItems());
                        if (prev.getMaxItems() != 0) {
                            prev.setComplete(data.canLoadMore());
                        }
                        prev.setUrl(data.getUrl());
                        // Pages are counted on the cached entry. For example, page 1 becomes 2,
                        // and the returned data is then given page 2 as well.
                        prev.setPage(prev.getPage() + 1);
                        prev.setTotalPages(data.getTotalPages());
                        data.setPage(prev.getPage());
                        data.setComplete(data.canLoadMore());

                        if (saveToCache) {
                            manager.saveToDiskCache(key, prev);
                        }
                    }
                }
                /* invoke callback */
                DataCallback callback = (DataCallback) callbackRef.get();
                if (callback != null) {
                    callback.onSuccess(params, data);
                }
            }
        } catch (JSONException e) {
            // Only JSONException is caught here; any other exception propagates to the caller of
            // handleResponse.
            LogUtils.logException("BaseDataManager", "request fail", e);
            /* invalid data received, invoke error callback */
            DataCallback callback = (DataCallback) callbackRef.get();
            if (callback != null) {
                callback.onFailure(params, 2, null);
            }
        }
    }
}
