/*
 * Adapts a Volley success listener: each JSON response goes through the given ResponseParser, and
 * the outcome reaches the DataCallback with null params.
 */
package com.telbenex.launcher.theme.base.result.network;

import com.telbenex.launcher.theme.base.result.cache.DataCallback;
import com.android.volley.Response;

import org.json.JSONObject;

final class ParsingResponseListener implements Response.Listener {
    final ResponseParser parser;
    final DataCallback callback;

    ParsingResponseListener(ResponseParser parser, DataCallback callback) {
        this.parser = parser;
        this.callback = callback;
    }

    @Override
    public void onResponse(final Object response) {
        handleResponse((JSONObject) response);
    }

    public void handleResponse(final JSONObject response) {
        // Any exception from the parser, like a null result, becomes failure code 2. Transport
        // errors come through ErrorListener with code 0 instead.
        try {
            Object data = parser.parse(response);
            if (data == null) {
                callback.onFailure(null, 2, null);
            } else {
                callback.onSuccess(null, data);
            }
        } catch (Exception e) {
            callback.onFailure(null, 2, null);
        }
    }
}
