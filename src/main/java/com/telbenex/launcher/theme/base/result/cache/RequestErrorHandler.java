/*
 * Volley error listener for data requests. It reports failure with whatever entry the manager's
 * dataCache holds for the URL, logs the error, passes it to manager.setConfig and, for a refresh,
 * may fall back to the manager's cached data.
 */
package com.telbenex.launcher.theme.base.result.cache;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

class RequestErrorHandler implements Response.ErrorListener {
	final BaseDataManager manager;
	final String requestUrl;
	final WeakReference callbackRef;
	final JSONObject extra;
	final LoadType loadType;

	RequestErrorHandler(BaseDataManager manager, String requestUrl, WeakReference callbackRef, JSONObject extra,
			LoadType loadType) {
		this.manager = manager;
		this.requestUrl = requestUrl;
		this.callbackRef = callbackRef;
		this.extra = extra;
		this.loadType = loadType;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// May be null when nothing is cached for this URL. It is still passed to onFailure.
		ResultCacheEntry result = (ResultCacheEntry) manager.dataCache.get(requestUrl);
		DataCallback callback = (DataCallback) callbackRef.get();

		if (callback != null) {
			// Failure is always reported first, when the callback is still alive.
			callback.onFailure(extra, 0, result);
		}

		com.telbenex.base.util.LogUtils.logException("BaseDataManager", "request fail", error);

		manager.setConfig(error);

		// For a refresh with no entry in dataCache, getCacheData is offered as a success. The
		// callback can therefore receive onFailure and then onSuccess for the same request.
		if (loadType == LoadType.Refresh && result == null && callback != null && manager.getCacheData() != null) {
			callback.onSuccess(extra, manager.getCacheData());
		}

	}
}
