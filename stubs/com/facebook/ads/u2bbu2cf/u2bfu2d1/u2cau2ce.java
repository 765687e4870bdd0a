/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): told of the reward server's
 * answer.
 */
package com.facebook.ads.u2bbu2cf.u2bfu2d1;

public interface u2cau2ce {

    /** No answer. */
    void ˈˈ();

    void ˈˈ(u1d35u5d9 result);
}
