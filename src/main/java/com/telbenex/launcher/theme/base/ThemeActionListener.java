package com.telbenex.launcher.theme.base;

/**
 * Callbacks for loading the local theme's live preview: load start, scene loaded, load finished.
 */
public interface ThemeActionListener {
    public void onSceneLoaded();

    public void onLoadStart();

    public void onLoadFinished();
}
