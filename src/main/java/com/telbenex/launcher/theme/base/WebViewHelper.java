package com.telbenex.launcher.theme.base;

/**
 * Held by WebViewActivity while its page is open and dropped when the page is released.
 */
class WebViewHelper {
    final WebViewActivity activity;

    WebViewHelper(WebViewActivity activity) {
        this.activity = activity;
    }
}
