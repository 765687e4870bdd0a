/*
 * Forwards page load progress to the owner's progress bar, when it has one, before the default
 * handling; titles go straight to the superclass.
 */
package com.telbenex.launcher.theme.base;

import android.webkit.WebView;

import com.telbenex.launcher.web.WebChromeDelegate;

class ThemeWebChromeClient extends WebChromeDelegate {
    final WebViewActivity owner;

    ThemeWebChromeClient(WebViewActivity webViewActivity) {
        owner = webViewActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (owner.progressBar != null) {
            owner.progressBar.onWebProgressChanged(view, newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
