/*
 * Volley error listener for image requests. It reports the failure to a weakly held DataCallback
 * as onFailure(null, 0, (key, null)), so the receiver can tell which image failed.
 */
package com.telbenex.launcher.theme.base.result.cache;

import android.util.Pair;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.lang.ref.WeakReference;

class ImageErrorCallback implements Response.ErrorListener {
	final BaseDataManager manager;
	final WeakReference callbackRef;
	final String key;

	ImageErrorCallback(BaseDataManager manager, WeakReference callbackRef, String url) {
		this.manager = manager;
		this.callbackRef = callbackRef;
		this.key = url;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		DataCallback callback = (DataCallback) callbackRef.get();
		if (callback != null) {
			callback.onFailure(null, 0, Pair.create(key, null));
		}
	}
}
