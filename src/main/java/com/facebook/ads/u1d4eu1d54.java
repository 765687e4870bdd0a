/*
 * Relays load events for one native ad to its ﹶי listener when one is set. A successful load
 * reports the elapsed time and hands icon, image and video sources to ⁱﾞ as the requested media
 * EnumSet allows. It then registers a u2d1u2bd callback there and gives every child ad one shared
 * u2cau2d1 listener. Errors pass on their ʻˏ() value.
 */
package com.facebook.ads;

import android.text.TextUtils;

import com.facebook.ads.u2bbu2cf.galvoro.u2c8u2c8;
import com.facebook.ads.galvoro.galvoro.u2cfu1d35;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

class u1d4eu1d54 extends com.facebook.ads.u2bbu2cf.ufe76u2bc {

    final EnumSet ˈˈ;
    final u2bcu5d9 ʻˏ;

    u1d4eu1d54(u2bcu5d9 nativeAd, EnumSet mediaTypes) {
        ʻˏ = nativeAd;
        ˈˈ = mediaTypes;
    }

    @Override
    public void ʻˏ() {
        throw new IllegalStateException("Native ads manager their own impressions.");
    }

    @Override
    public void ˈˈ() {
        if (ʻˏ.ﹶי != null) {
            ʻˏ.ﹶי.ʻˏ(ʻˏ);
        }
    }

    @Override
    public void ˈˈ(u2c8u2c8 ad) {
        if (ʻˏ.ﹶˋ != null) {
            ʻˏ.ﹶˋ.ـᵢ();
        }
    }

    // Reports load time, queues the requested media for caching and wires up child ads.
    @Override
    public void ˈˈ(final u2cfu1d35 data) {
        // Elapsed milliseconds are now minus ʻˏ.ᴵʻ; for example, 1500 at ᴵʻ and 1800 now gives
        // 300. It is reported even when data is null.
        com.facebook.ads.browseicons.u640u2071.ˈˈ(com.facebook.ads.browseicons.u640u2ca.ˈˈ(com.facebook.ads.u2bbu2cf.u2bfu2d1.u5d9uff9e.LOADING_AD, com.facebook.ads.u2bbu2cf.u2d1u2bc.u2c8u2c8.NATIVE, System.currentTimeMillis() - ʻˏ.ᴵʻ, null));
        if (data != null) {
            if (ˈˈ.contains(u5d9u5d9.ICON) && data.ʿˑ() != null) {
                ʻˏ.ⁱﾞ.ˈˈ(data.ʿˑ().ˈˈ());
            }
            if (ˈˈ.contains(u5d9u5d9.IMAGE)) {
                if (data.ʿﾞ() != null) {
                    ʻˏ.ⁱﾞ.ˈˈ(data.ʿﾞ().ˈˈ());
                }
                if (data.ʼʼ() != null) {
                    // Child images are gathered only when IMAGE is requested, so ICON alone skips
                    // them.
                    for (u2bcu5d9 child : (List<u2bcu5d9>) data.ʼʼ()) {
                        if (child.ⁱﾞ() != null) {
                            ʻˏ.ⁱﾞ.ˈˈ(child.ⁱﾞ().ˈˈ());
                        }
                    }
                }
            }
            // A null or empty video source is skipped even when VIDEO is requested.
            if (ˈˈ.contains(u5d9u5d9.VIDEO) && !TextUtils.isEmpty(data.ﹳˈ())) {
                ʻˏ.ⁱﾞ.ʻˏ(data.ﹳˈ());
            }
            ʻˏ.ⁱﾞ.ˈˈ(new u2d1u2bd(this, data));
            if (ʻˏ.ﹶי != null && data.ʼʼ() != null) {
                // One listener instance is shared by all children, and the loop is skipped when
                // the ad has no ﹶי listener.
                u2cau2d1 childListener = new u2cau2d1(this);
                Iterator iterator = data.ʼʼ().iterator();
                do {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    u2bcu5d9 child = (u2bcu5d9)iterator.next();
                    child.ˈˈ(childListener);
                } while (true);
            }
        }
    }

    @Override
    public void ˈˈ(com.facebook.ads.u2bbu2cf.ufe76u2071 error) {
        if (ʻˏ.ﹶי != null) {
            ʻˏ.ﹶי.ˈˈ(ʻˏ, error.ʻˏ());
        }
    }
}
