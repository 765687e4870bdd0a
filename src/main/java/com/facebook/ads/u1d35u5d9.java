/*
 * Holds one placement's ad controller and a ready flag ˆᐧ. ˈˈ() drops any previous controller,
 * resets ˆᐧ and starts a new rewarded-video controller with a u640u2bf(this) listener. ـᵢ() passes
 * through to the controller only while ˆᐧ is set. Errors go to the ufe76u640 listener with code
 * ˊᐧ.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.u2bbu2cf.u2d1u2bc.u2c8u2c8;
import com.facebook.ads.u2bbu2cf.u640u1d62_2;

public class u1d35u5d9
    implements galvoro_2 {

    private static final String ˈˈ;
    u2cau2ce ᐧʾ;
    private final Context ʻˏ;
    boolean ˆᐧ;
    ufe76u640 ʼˎ;
    private u640u1d62_2 ﹳᵔ;
    private final String ـᵢ;

    public u1d35u5d9(Context context, String placementId) {
        ˆᐧ = false;
        ʻˏ = context;
        ـᵢ = placementId;
    }

    private final void ʼˎ() {
        // The null check makes repeated calls harmless, and clearing the field stops ﹳᵔ() from
        // running twice on one controller.
        if (ﹳᵔ != null) {
            ﹳᵔ.ﹳᵔ();
            ﹳᵔ = null;
        }
    }

    private void ˆᐧ() {
        ʼˎ();
        ˆᐧ = false;
        ﹳᵔ = new u640u1d62_2(ʻˏ, ـᵢ, com.facebook.ads.u2bbu2cf.u2c8u1d35.REWARDED_VIDEO, u2c8u2c8.REWARDED_VIDEO, u2bfuff9e.ʻˏ, com.facebook.ads.u2bbu2cf.u2c9u1d35.ADS, 1, true);
        ﹳᵔ.ˈˈ(new u640u2bf(this));
        ﹳᵔ.ʻˏ();
    }

    @Override
    public String getPlacementId() {
        return ـᵢ;
    }

    public boolean ﹳᵔ() {
        return ˆᐧ;
    }

    @Override
    public void ʻˏ() {
        ʼˎ();
    }

    @Override
    public void ˈˈ() {
        try {
            ˆᐧ();
            return;
        }
        catch (Exception exception) {
            Log.e(ˈˈ, "Error loading rewarded video ad", exception);
        }
        // Reached only when ˆᐧ() threw, because success returns inside the try.
        if (ʼˎ != null) {
            ʼˎ.ˈˈ(this, ufe76u5d9.ˊᐧ);
        }
    }

    public void ˈˈ(u2cau2ce callback) {
        ᐧʾ = callback;
    }

    public void ˈˈ(ufe76u640 listener) {
        ʼˎ = listener;
    }

    public boolean ـᵢ() {
        boolean flag = false;
        if (!ˆᐧ) {
            if (ʼˎ != null) {
                ʼˎ.ˈˈ(this, ufe76u5d9.ˊᐧ);
            }
        } else {
			ﹳᵔ.ـᵢ();
            // Clearing the flag means a second call without a new load reports an error and
            // returns false.
            ˆᐧ = false;
            flag = true;
        }
        return flag;
    }

    static 
    {
        ˈˈ = u1d35u5d9.class.getSimpleName();
    }
}
