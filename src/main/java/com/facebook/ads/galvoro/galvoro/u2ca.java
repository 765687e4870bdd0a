/*
 * Subscribes to video u2c8u2c8 events. Each event notifies two listeners if they are set: the
 * first gets the outer object, the second its ʿﾞ value and an empty map.
 */
package com.facebook.ads.galvoro.galvoro;

import com.facebook.ads.video.model.u2c8u2c8;

import java.util.HashMap;

class u2ca extends com.facebook.ads.internal.eventbus.PlayerState<u2c8u2c8> {
    final u2c8u1d35 ˈˈ;

    u2ca(u2c8u1d35 outer) {
        this.ˈˈ = outer;
    }

    @Override
    public Class<u2c8u2c8> getEventType() {
        return u2c8u2c8.class;
    }

    @Override
    public void ˈˈ(u2c8u2c8 holder) {
        if (ˈˈ.ﹶי != null) {
            ˈˈ.ﹶי.ʻˏ(ˈˈ);
        }
        if (ˈˈ.ﹶˋ != null) {
            ˈˈ.ﹶˋ.ʻˏ(ˈˈ.ʿﾞ, new HashMap());
        }
    }
}
