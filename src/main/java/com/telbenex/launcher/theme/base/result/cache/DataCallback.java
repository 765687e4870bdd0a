package com.telbenex.launcher.theme.base.result.cache;

import org.json.JSONObject;

/**
 * Receives the outcome of a load made through BaseDataManager.
 */
public interface DataCallback<T> {

    /** The load failed: code 0 for a network error, 2 for no usable data; data is what is cached, if any. */
    void onFailure(JSONObject params, int code, T data);

    /** The load gave data, from memory, disk or the network. */
    void onSuccess(JSONObject params, T data);
}
