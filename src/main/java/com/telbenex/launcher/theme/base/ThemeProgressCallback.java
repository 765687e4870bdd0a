/*
 * Receives theme download progress: onStart, percentages up to 100, then onFinish.
 */
package com.telbenex.launcher.theme.base;

public interface ThemeProgressCallback {

    public void onStart();
    public void setProgress(float per);
    public void onFinish();
    public boolean isCanceled();
    public boolean isPaused();
}
