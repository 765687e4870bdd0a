package com.telbenex.launcher.theme.base.result.network;

import com.telbenex.launcher.theme.base.result.cache.DataCallback;
import com.u2c8u2c8.u2c8u2c8.u1d35u2bb;
import com.u2c8u2c8.u2c8u2c8.u640u2ca;

/** Passes request errors to the callback. */
final class ErrorListener implements u1d35u2bb {
    final DataCallback callback;

    ErrorListener(DataCallback callback) {
        this.callback = callback;
    }

    /**
     * Every error maps to failure code 0, distinct from code 2 for unusable responses; callback
     * must be non-null.
     */
    @Override
    public void ˈˈ(u640u2ca error) {
        /* request failed, invoke error callback */
        callback.onFailure(null, 0, null);
    }
}
