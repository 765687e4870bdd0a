/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the reward server's answers.
 */
package com.facebook.ads.u2bbu2cf;

public enum u640u2071 {
    REWARD_SERVER_SUCCESS,
    REWARD_SERVER_FAILED;

    /** The event sent for it. */
    public String ˈˈ() {
        return name();
    }
}
