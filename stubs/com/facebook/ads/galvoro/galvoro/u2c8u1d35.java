/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the video ad adapter, as its
 * event subscriber reaches it.
 */
package com.facebook.ads.galvoro.galvoro;

import java.util.Map;

class u2c8u1d35 {

    /** Told when the video completes. */
    interface Listener {
        void ʻˏ(u2c8u1d35 adapter);
    }

    /** Told of an event with its extra data. */
    interface EventListener {
        void ʻˏ(String event, Map extra);
    }

    Listener ﹶי;
    EventListener ﹶˋ;
    String ʿﾞ;
}
