/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the reward server's answer.
 */
package com.facebook.ads.u2bbu2cf.u2bfu2d1;

public class u1d35u5d9 {

    private final boolean mSuccess;

    public u1d35u5d9(boolean success) {
        mSuccess = success;
    }

    public boolean ˈˈ() {
        return mSuccess;
    }
}
