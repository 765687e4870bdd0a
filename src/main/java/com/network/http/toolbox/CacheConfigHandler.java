/*
 * Adapts a ResponseHandler into a cache write: each RequestConfig result is put into the
 * ImageCache under the key given at construction.
 */
package com.network.http.toolbox;

import com.network.http.toolbox.RequestConfig;
import com.network.http.ResponseHandler;

/**
 * 处理请求结果，交给缓存对象处理
 */
class CacheConfigHandler implements ResponseHandler {
    final ImageCache cache;
    final String key;

    CacheConfigHandler(ImageCache cache, String key) {
        this.cache = cache;
        this.key = key;
    }

    @Override
    public void onResult(RequestConfig defaultConfig) {
        cache.put(key, defaultConfig);
    }
}
