/*
 * Adapts a Listener of Bitmap into a cache write: each loaded image is stored in the ImageCache
 * under the key fixed at construction.
 */
package com.network.http.toolbox;

import android.graphics.Bitmap;

import com.network.http.Listener;

/**
 * 加载图片的结果处理类，交给缓存对象处理
 */
class CacheBitmapListener implements Listener<Bitmap> {
    final ImageCache cache;
    final String key;

    CacheBitmapListener(ImageCache cache, String key) {
        this.cache = cache;
        this.key = key;
    }

    @Override
    public void onResponse(Bitmap response) {
        cache.put(key, response);
    }
}
