package com.telbenex.launcher.theme.base.result.network;

import com.telbenex.launcher.theme.base.result.cache.DataCallback;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Passes request errors to the callback. */
final class ErrorListener implements Response.ErrorListener {
    final DataCallback callback;

    ErrorListener(DataCallback callback) {
        this.callback = callback;
    }

    /**
     * Every error maps to failure code 0, distinct from code 2 for unusable responses; callback
     * must be non-null.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        /* request failed, invoke error callback */
        callback.onFailure(null, 0, null);
    }
}
