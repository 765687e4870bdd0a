/*
 * Interface for a handle whose value, read with ˈˈ(), is recorded before ʻˏ() runs it.
 */
package com.facebook.ads.galvoro.galvoro;

public interface u2c8u2c8 {
    void ʻˏ();

    com.facebook.ads.galvoro.u2d1u2bc.u2c8u2c8 ˈˈ();
}
