/*
 * Connects a u2cau1427 callback to an activity: a supplied view is added to the activity's ʻᴵ
 * container, and action strings, with or without a u2c9u1d35 payload, are passed on to static
 * helpers on the activity.
 */
package com.facebook.ads;

import android.view.View;
import com.facebook.ads.u2bbu2cf.u2071uff9e.u2c9u1d35;
import com.facebook.ads.u2bbu2cf.u2bfuff9e.u2cau1427;

class u2c6u5d9 implements u2cau1427 {

    final AudienceNetworkActivity ˈˈ;

    u2c6u5d9(AudienceNetworkActivity activity) {
        this.ˈˈ = activity;
    }

    @Override
    public void ˈˈ(View view) {
        ˈˈ.ʻᴵ.addView(view);
        // ˏᵢ is added after the new view so it is drawn above it; this step is skipped when ˏᵢ is
        // null.
        if (ˈˈ.ˏᵢ != null) {
            ˈˈ.ʻᴵ.addView(ˈˈ.ˏᵢ);
        }
    }

    @Override
    public void ˈˈ(String actionType) {
        AudienceNetworkActivity.access$4600(ˈˈ, actionType);
    }

    @Override
    public void ˈˈ(String actionType, u2c9u1d35 data) {
        AudienceNetworkActivity.access$4700(ˈˈ, actionType, data);
    }
}
