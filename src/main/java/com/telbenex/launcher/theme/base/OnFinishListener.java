/*
 * One no-argument, no-result callback, onFinish, for signalling that something has finished.
 */
package com.telbenex.launcher.theme.base;

public interface OnFinishListener {
    public void onFinish();
}
