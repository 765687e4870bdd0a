package com.google.android.gms.u640u1d62;

import android.content.Intent;

/**
 * Callback for galvoro. The no-argument method runs when the result is 0, the other otherwise.
 */
public interface u640u1d62 {

    void ˈˈ(int errorCode, Intent intent);

    void ˈˈ();
}
