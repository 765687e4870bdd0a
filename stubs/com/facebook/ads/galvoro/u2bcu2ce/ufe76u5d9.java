/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the event store's errors.
 */
package com.facebook.ads.galvoro.u2bcu2ce;

public enum ufe76u5d9 {
    UNKNOWN,
    DATABASE_INSERT;

    /** The error's id. */
    public int ˈˈ() {
        return ordinal();
    }

    /** The error's message. */
    public String ʻˏ() {
        return name();
    }
}
