/*
 * Stand-in for an Audience Network SDK internal (the SDK is not here): the listener a native ad
 * gives its child ads.
 */
package com.facebook.ads;

class u2cau2d1 implements u2c6ufe76 {

    final u1d4eu1d54 ˈˈ;

    u2cau2d1(u1d4eu1d54 parent) {
        ˈˈ = parent;
    }

    @Override
    public void ˈˈ(galvoro_2 ad) {
    }

    @Override
    public void ˈˈ(galvoro_2 ad, ufe76u5d9 error) {
    }

    @Override
    public void ʻˏ(galvoro_2 ad) {
    }

    @Override
    public void ﹳᵔ(galvoro_2 ad) {
    }

    @Override
    public void ˆᐧ(galvoro_2 ad) {
    }

    @Override
    public void ـᵢ(galvoro_2 ad) {
    }
}
