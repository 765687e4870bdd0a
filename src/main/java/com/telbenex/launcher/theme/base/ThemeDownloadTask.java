/*
 * A Runnable that downloads the theme at url through ThemeFileUtils, reporting to a
 * ThemeInstallCallback bound to the host. finished is set once downloadTheme returns. cancel sets
 * the callback's applied flag and finished but does not interrupt a download already in progress.
 */
package com.telbenex.launcher.theme.base;

class ThemeDownloadTask implements Runnable {
    private boolean finished;

    final ThemeBaseActivity host;
    private String url;

    private ThemeInstallCallback callback;

    ThemeDownloadTask(ThemeBaseActivity host, String url) {
        this.host = host;
        finished = false;
        callback = new ThemeInstallCallback(host);
        this.url = url;
    }

    @Override
    public void run() {
        ThemeFileUtils.downloadTheme(ThemeContextHolder.getApplication(), url, callback);
        finished = true;
    }

    public void cancel() {
        callback.applied = true;
        finished = true;
    }

}
