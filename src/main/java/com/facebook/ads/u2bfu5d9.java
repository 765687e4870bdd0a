/*
 * Two-method callback: one overload takes a ufe76u5d9 error, the other takes nothing.
 */
package com.facebook.ads;

public interface u2bfu5d9 {

    void ˈˈ(ufe76u5d9 error);
    void ˈˈ();
}
