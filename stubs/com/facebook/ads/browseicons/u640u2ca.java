/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): an event for the event log,
 * made from its values.
 */
package com.facebook.ads.browseicons;

import java.util.Arrays;
import java.util.Map;

public class u640u2ca {

    private final String mText;

    private u640u2ca(Object... values) {
        mText = Arrays.toString(values);
    }

    /** An ad action taken at this time with this token. */
    public static u640u2ca ˈˈ(long time, com.facebook.ads.galvoro.u2d1u2bc.u2c8u2c8 action, String token) {
        return new u640u2ca(time, action, token);
    }

    /** A step of this ad type that took this long. */
    public static u640u2ca ˈˈ(com.facebook.ads.u2bbu2cf.u2bfu2d1.u5d9uff9e step, com.facebook.ads.u2bbu2cf.u2d1u2bc.u2c8u2c8 adType, long duration, Map extra) {
        return new u640u2ca(step, adType, duration, extra);
    }

    @Override
    public String toString() {
        return mText;
    }
}
