package com.telbenex.launcher.theme.base.result.cache;

import android.util.Pair;

import com.u2c8u2c8.u2c8u2c8.u1d35u2bb;
import com.u2c8u2c8.u2c8u2c8.u640u2ca;

import java.lang.ref.WeakReference;

class ImageErrorCallback implements u1d35u2bb {
	final BaseDataManager manager;
	final WeakReference callbackRef;
	final String key;

	ImageErrorCallback(BaseDataManager manager, WeakReference callbackRef, String url) {
		this.manager = manager;
		this.callbackRef = callbackRef;
		this.key = url;
	}

	@Override
	public void ˈˈ(u640u2ca error) {
		// If the receiver has been collected, the failure is dropped.
		DataCallback callback = (DataCallback) callbackRef.get();
		if (callback != null) {
			// The key is paired with a null bitmap, so the receiver can still tell which image
			// failed.
			callback.onLoaded(null, 0, Pair.create(key, null));
		}
	}
}
