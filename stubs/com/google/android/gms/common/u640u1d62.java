/*
 * Stand-in for Play services' GooglePlayServicesRepairableException (Play services are not here).
 */
package com.google.android.gms.common;

public class u640u1d62 extends Exception {

    private final int mStatusCode;

    public u640u1d62(int statusCode) {
        mStatusCode = statusCode;
    }

    /** The connection status code. */
    public int ˈˈ() {
        return mStatusCode;
    }
}
