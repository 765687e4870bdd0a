/*
 * Wraps a controller and, on ﹳᵔ, hands that controller to the ˆᐧ method of its ﹶי field when that
 * field is non-null; ˈˈ always returns false.
 */
package com.facebook.ads;

class u2beuff9e extends com.facebook.ads.u2bbu2cf.galvoro.u2071uff9e {

    final u2bcu5d9 ʻˏ;

    u2beuff9e(u2bcu5d9 ctrl) {
        ʻˏ = ctrl;
    }

    @Override
    public void ﹳᵔ() {
        if (ʻˏ.ﹶי != null) {
            ʻˏ.ﹶי.ˆᐧ(ʻˏ);
        }
    }

    @Override
    public void ˆᐧ() {
        // No-op
    }

    @Override
    public boolean ˈˈ() {
        return false;
    }
}
