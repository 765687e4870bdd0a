/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the HTML ad web view's
 * listener.
 */
package com.facebook.ads.galvoro.u2bfuff9e;

import java.util.Map;

public interface ufe76u5d9 {

    void ʻˏ();

    void ˈˈ();

    /** The page finished with this result code. */
    void ˈˈ(int resultCode);

    /** The page asked for this URL. */
    void ˈˈ(String url, Map extraInfo);
}
