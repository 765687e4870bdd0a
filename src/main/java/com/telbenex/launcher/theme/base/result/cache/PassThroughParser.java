package com.telbenex.launcher.theme.base.result.cache;

import com.telbenex.launcher.theme.base.result.network.ResponseParser;

import org.json.JSONObject;

/**
 * Take JSONObject as the result. In this case, the result type is always JSONObject.
 */
class PassThroughParser implements ResponseParser {
    final BaseDataManager manager;

    PassThroughParser(BaseDataManager manager) {
        this.manager = manager;
    }

    /**
     * Returns exactly what it is given, so the only way to get a null result is a null response.
     */
    @Override
    public Object parse(final JSONObject response) {
        return passThrough(response);
    }

    public JSONObject passThrough(final JSONObject response) {
        return response;
    }
}
