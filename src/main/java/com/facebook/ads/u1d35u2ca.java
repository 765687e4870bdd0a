/*
 * Maps both callback paths to a REWARD_SERVER value and hands its ˈˈ() form to the held activity.
 */
package com.facebook.ads;

// Forwards the reward server outcome to the activity.
class u1d35u2ca implements com.facebook.ads.u2bbu2cf.u2bfu2d1.u2cau2ce {

    final AudienceNetworkActivity ˈˈ;

    u1d35u2ca(AudienceNetworkActivity activity) {
        ˈˈ = activity;
    }

    @Override
    public void ˈˈ() {
        AudienceNetworkActivity.access$4600(ˈˈ, com.facebook.ads.u2bbu2cf.u640u2071.REWARD_SERVER_FAILED.ˈˈ());
    }

    @Override
    public void ˈˈ(com.facebook.ads.u2bbu2cf.u2bfu2d1.u1d35u5d9 result) {
        // A null result and a result whose ˈˈ() returns false both report failure, the same as the
        // no-argument path.
        if (result != null && result.ˈˈ()) {
            AudienceNetworkActivity.access$4600(ˈˈ, com.facebook.ads.u2bbu2cf.u640u2071.REWARD_SERVER_SUCCESS.ˈˈ());
        }
        else {
            AudienceNetworkActivity.access$4600(ˈˈ, com.facebook.ads.u2bbu2cf.u640u2071.REWARD_SERVER_FAILED.ˈˈ());
        }
    }
}
