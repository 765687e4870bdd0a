/*
 * Passes callbacks from an ad view to the shape and request this object was built with. A URL
 * callback parses the link, reports a click for accepted fbad links, then asks galvoro for a
 * handle, records its value and start time on the shape, and runs it. A later result callback with
 * code 0 reports that recorded pair once and clears it. Reports therefore depend on the URL
 * callback having run first.
 */
package com.facebook.ads.galvoro.galvoro;

import android.net.Uri;
import android.util.Log;

import com.facebook.ads.browseicons.u640u2071;
import com.facebook.ads.browseicons.u640u2ca;

import java.util.Map;

class u2c9u1d35 implements com.facebook.ads.galvoro.u2bfuff9e.ufe76u5d9 {
    final ufe76u2071 ʻˏ;
    final u2bcu1d62 ˈˈ;

    u2c9u1d35(ufe76u2071 shape, u2bcu1d62 request) {
        this.ʻˏ = shape;
        this.ˈˈ = request;
    }

    @Override
    public void ʻˏ() {
        if (ʻˏ.ـᵢ != null) {
            ʻˏ.ـᵢ.ˈˈ();
        }
    }

    @Override
    public void ˈˈ() {
        // There is no null check here as there is above, so ـᵢ must already be set before this is
        // called.
        ʻˏ.ـᵢ.ʻˏ();
    }

    @Override
    public void ˈˈ(int resultCode) {
        // Report the pending action once, then clear it
        if (resultCode != 0 || ʻˏ.ᐧʾ <= 0L || ʻˏ.ⁱﾞ == null) {
            return;
        }
        // For example, a handle run at time T leaves ᐧʾ=T and ⁱﾞ set; result 0 reports both once,
        // then the reset makes a repeat return early.
        u640u2071.ˈˈ(u640u2ca.ˈˈ(ʻˏ.ᐧʾ, ʻˏ.ⁱﾞ, ˈˈ.ﹳᵔ()));
        ʻˏ.ᐧʾ = 0L;
        ʻˏ.ⁱﾞ = null;
    }

    @Override
    public void ˈˈ(String rawUrl, Map extraInfo) {
        Uri uri = Uri.parse(rawUrl);
        // fbad:// links with an accepted authority count as a click
        if ("fbad".equals(uri.getScheme()) && com.facebook.ads.galvoro.u2c8u2c8.galvoro.ˈˈ(uri.getAuthority()) && ʻˏ.ﹳᵔ != null) {
            ʻˏ.ﹳᵔ.ʻˏ(ʻˏ);
        }
        // The lookup happens for every link, clicked or not; a null handle leaves any pending pair
        // unchanged.
        u2c8u2c8 handle = com.facebook.ads.galvoro.u2c8u2c8.galvoro.ˈˈ(
                ʻˏ.ʼˎ,
                ˈˈ.ˏᵢ(),
                uri,
                extraInfo
        );
        if (handle != null) {
            try {
                // The value and time are stored before the handle runs, so they stay recorded even
                // if running it throws.
                ʻˏ.ⁱﾞ = handle.ˈˈ();
                ʻˏ.ᐧʾ = System.currentTimeMillis();
                handle.ʻˏ();
            } catch (Exception e) {
                Log.e(ufe76u2071.ˈˈ, "Error executing action", e);
            }
        }
    }
}
