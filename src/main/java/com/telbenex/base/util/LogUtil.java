package com.telbenex.base.util;

import android.util.Log;

public class LogUtil {

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
