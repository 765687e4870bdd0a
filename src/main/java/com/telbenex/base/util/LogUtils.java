/*
 * Logs the message and the exception's stack trace at error level under the tag.
 */
package com.telbenex.base.util;

import android.util.Log;

public class LogUtils {
    public static void logException(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }
}
