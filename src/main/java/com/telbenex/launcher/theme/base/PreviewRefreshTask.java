/*
 * Reports that preview loading finished. It then also reports the scene as loaded, but only when
 * the GL view exists, is still valid and its renderer's scene has loaded.
 */
package com.telbenex.launcher.theme.base;

class PreviewRefreshTask implements Runnable {
    final ThemeCopyTask host;

    PreviewRefreshTask(ThemeCopyTask host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.view.listener.onLoadFinished();
        if (host.view.mGlView != null && host.view.mGlView.isValid()) {
            if (host.view.mGlView.getRenderer().getScene().isLoaded()) {
                host.view.listener.onSceneLoaded();
            }
        }
    }
}
