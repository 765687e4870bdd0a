/*
 * Three integer state codes: idle is 0, active 1 and done 2.
 */
package com.telbenex.launcher.theme.base;

public interface StateConstants {
    int STATE_ACTIVE = 1;
    int STATE_DONE = 2;
    int STATE_IDLE = 0;
}
