/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): a task a native ad runs.
 */
package com.facebook.ads.u2bbu2cf.u2cau1427;

public abstract class u2bbu2cf {

    public abstract void ˈˈ();
}
