package com.telbenex.launcher.theme.base.result.network;

import com.telbenex.launcher.theme.base.result.cache.DataCallback;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class RequestFactory {
    /**
     * Create an new HTTP request.
     *
     * @param url the request URL
     * @param params post params
     * @param callback a callback to get the result
     * @param parser result parser
     * @return a request object that can be added to the request queue.
     */
    public static JsonObjectRequest newRequest(
            String url, JSONObject params, DataCallback callback, ResponseParser parser) {
        // Parse results go to ParsingResponseListener and transport errors to ErrorListener, both
        // reporting to the same callback. params are sent with the request but are not passed
        // back.
        JsonObjectRequest request =
                new JsonObjectRequest(
                        url,
                        params,
                        new ParsingResponseListener(parser, callback),
                        new ErrorListener(callback));
        return request;
    }
}
