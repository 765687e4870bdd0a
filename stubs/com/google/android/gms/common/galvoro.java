/*
 * Stand-in for Play services' GooglePlayServicesNotAvailableException (Play services are not here).
 */
package com.google.android.gms.common;

public final class galvoro extends Exception {

    /** The error code. */
    public final int ˈˈ;

    public galvoro(int errorCode) {
        ˈˈ = errorCode;
    }
}
