/*
 * Stand-in for the AppsFlyer SDK's request cache (the SDK is not here): it keeps no requests.
 */
package com.appsflyer.u2c8u2c8;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class u2c8u2c8 {

    private static final u2c8u2c8 sInstance = new u2c8u2c8();

    public static u2c8u2c8 ˈˈ() {
        return sInstance;
    }

    /** The cached requests. */
    public List<u2bbu2cf> ʻˏ(Context context) {
        return new ArrayList<u2bbu2cf>();
    }
}
