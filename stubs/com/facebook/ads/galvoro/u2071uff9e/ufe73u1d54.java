/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the values of one logged
 * event, as the event store writes them.
 */
package com.facebook.ads.galvoro.u2071uff9e;

import java.util.Map;

public abstract class ufe73u1d54 {

    /** The event's type. */
    public static class Type {
        public String ـᵢ;
    }

    /** Token. */
    public abstract String ﹳᵔ();

    public abstract Type ˈˈ();

    /** Time. */
    public abstract double ʻˏ();

    /** Session time. */
    public abstract double ˆᐧ();

    /** Session id. */
    public abstract String ʼˎ();

    /** Data. */
    public abstract Map ᐧʾ();

    /** Extra data. */
    public abstract Map ⁱﾞ();
}
