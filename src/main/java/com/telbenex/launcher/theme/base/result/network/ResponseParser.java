package com.telbenex.launcher.theme.base.result.network;

import org.json.JSONObject;

/** An interface to parse the JSON response of a request. */
public interface ResponseParser {

    /**
     * Parse the JSON response into result data.
     *
     * @param response the JSON response received from server
     * @return the parsed data, or null if the response is invalid
     */
    Object parse(final JSONObject response);
}
