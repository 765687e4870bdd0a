/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the name of a mediation
 * network.
 */
package com.facebook.ads.browseicons;

import com.facebook.ads.galvoro.galvoro.u2c9u2ce;

public class u2cbu1d54 {

    public static String ˈˈ(u2c9u2ce network) {
        return String.valueOf(network);
    }
}
