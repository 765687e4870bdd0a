package com.network.http.toolbox;

import com.network.http.ResponseHandler;

/**
 * 对请求结果处理的接口
 */
public interface ResponseCallback extends ResponseHandler {
    /**
     * Called when a response is received.
     */
     void onResponse(ParsedResponse response, boolean cacheHit);
}
