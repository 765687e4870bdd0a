/*
 * Volley success listener for bitmap requests. It stores each loaded bitmap in the shared
 * soft-reference bitmap cache under its key, then reports the pair (key, bitmap) to a weakly held
 * DataCallback.
 */
package com.telbenex.launcher.theme.base.result.cache;

import android.graphics.Bitmap;
import android.util.Pair;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

class BitmapLoadCallback implements com.android.volley.Response.Listener {
	final BaseDataManager cache;
	final String key;
	final WeakReference callbackRef;

	BitmapLoadCallback(BaseDataManager cache, String key, WeakReference callbackRef) {
		this.cache = cache;
		this.key = key;
		this.callbackRef = callbackRef;
	}

	@Override
	public void onResponse(Object response) {
		onBitmapLoaded((Bitmap) response);
	}

	public void onBitmapLoaded(Bitmap bitmap) {
		// A null bitmap is ignored: nothing is cached and no callback is made.
		if (bitmap != null) {
			if(BaseDataManager.bitmapCache != null){
				BaseDataManager.bitmapCache.put(key, new SoftReference(bitmap));
			}

			DataCallback callback = (DataCallback) callbackRef.get();
			// The callback is held only weakly, so it may be gone by the time the response
			// arrives, and it is then skipped.
			if (callback != null) {
				callback.onSuccess(null, Pair.create(key, bitmap));
			}
		}
	}
}
