/*
 * Progress listener that forwards each progress value to the controller's ˈˈ field when it is
 * non-null, and drops the value otherwise.
 */
package com.facebook.ads;

import com.facebook.ads.u2bbu2cf.u2bfuff9e.u2cfu1427;

class u2c6u2c6 implements u2cfu1427 {

    final u2bcu5d9 ˈˈ;

    u2c6u2c6(u2bcu5d9 controller) {
        this.ˈˈ = controller;
    }

    @Override
    public void ˈˈ(int progress) {
        if (ˈˈ.ˈˈ != null) {
            ˈˈ.ˈˈ.ˈˈ(progress);
        }
    }
}
