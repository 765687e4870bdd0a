/*
 * One-method callback fired when a ThemeLoadingView's progress completes.
 */
package com.telbenex.launcher.theme;

public interface OnCompleteCallback {
    void onComplete();
}
