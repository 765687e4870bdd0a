/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): a native ad's impression
 * helper.
 */
package com.facebook.ads.u2bbu2cf.galvoro;

public abstract class u2071uff9e {

    public abstract void ﹳᵔ();

    public abstract void ˆᐧ();

    public abstract boolean ˈˈ();
}
