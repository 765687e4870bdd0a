/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): a condition a native ad
 * checks.
 */
package com.facebook.ads.u2bbu2cf.u2bbu2cf;

public abstract class u2071uff9e {

    public abstract boolean ˈˈ();
}
