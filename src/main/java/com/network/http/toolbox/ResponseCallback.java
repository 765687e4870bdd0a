package com.network.http.toolbox;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;

/**
 * 对请求结果处理的接口
 */
public interface ResponseCallback extends Response.ErrorListener {
    /**
     * Called when a response is received.
     */
     void onResponse(ImageLoader.ImageContainer response, boolean cacheHit);
}
