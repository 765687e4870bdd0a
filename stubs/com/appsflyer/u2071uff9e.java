/*
 * Stand-in for the AppsFlyer SDK's library object (the SDK and its server are not here): it holds
 * no properties and sends nothing.
 */
package com.appsflyer;

import java.lang.ref.WeakReference;

public class u2071uff9e {

    /** Cached requests are being resent. */
    boolean ﹶⁱ;
    /** When they were last resent. */
    long ˉᴵ;
    /** The resend task's executor. */
    Object ـי;

    /** The property set under this key. */
    static String access$4200(u2071uff9e lib, String key) {
        return null;
    }

    /** Sends a request to the server. */
    static void access$5400(u2071uff9e lib, String url, String postData, String appsFlyerKey,
            WeakReference context, String cacheKey, boolean isFirstLaunch) {
    }
}
