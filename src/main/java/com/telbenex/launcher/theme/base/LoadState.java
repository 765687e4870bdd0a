/*
 * Integer codes for a load in progress (1) and a finished load (2); no zero state is defined.
 */
package com.telbenex.launcher.theme.base;

public interface LoadState {
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
}
