/*
 * Stand-in for Play services' ProviderInstaller (Play services are not here): installing fails as
 * on a device without Play services, and there is no intent that resolves it.
 */
package com.google.android.gms.u640u1d62;

import android.content.Context;
import android.content.Intent;

public class u2c8u2c8 {

    /** Play services' error code: the service is missing. */
    static final int SERVICE_MISSING = 1;

    /** Finds how to resolve an error. */
    public static class Availability {
        /** The intent that resolves the error, or null. */
        public Intent ˈˈ(Context context, int errorCode, String tracking) {
            return null;
        }
    }

    public static final Availability ʻˏ = new Availability();

    /** Installs the security provider if needed. */
    public static void ˈˈ(Context context) throws com.google.android.gms.common.u640u1d62, com.google.android.gms.common.galvoro {
        throw new com.google.android.gms.common.galvoro(SERVICE_MISSING);
    }
}
