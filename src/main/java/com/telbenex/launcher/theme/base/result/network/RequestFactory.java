package com.telbenex.launcher.theme.base.result.network;

import com.telbenex.launcher.theme.base.result.cache.DataCallback;
import com.network.http.toolbox.u2bcu2bc;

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
    public static u2bcu2bc newRequest(
            String url, JSONObject params, DataCallback callback, ResponseParser parser) {
        // Parse results go to ParsingResponseListener and transport errors to ErrorListener, both
        // reporting to the same callback. params are sent with the request but are not passed
        // back.
        u2bcu2bc request =
                new u2bcu2bc(
                        url,
                        params,
                        new ParsingResponseListener(parser, callback),
                        new ErrorListener(callback));
        return request;
    }
}
