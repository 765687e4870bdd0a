/*
 * Tracks page loads for the owner web view activity. A page start records the URL and turns timing
 * off, and a finish stores the finish time. An error blanks the page, swaps the web view for the
 * error view and turns timing on. Each event is also passed to the progress bar.
 */
package com.telbenex.launcher.theme.base;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ThemeWebViewClient extends WebViewClient {
    final WebViewActivity owner;

    ThemeWebViewClient(WebViewActivity webViewActivity) {
        owner = webViewActivity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        owner.rootUrl = url;
        owner.progressBar.onWebPageStarted(view, url, favicon);
        owner.timingEnabled = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        owner.resumeTimeMillis = System.currentTimeMillis();
        owner.progressBar.onWebPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // 加载空白页, 避免显示默认的错误HTML
        view.loadUrl("javascript:document.body.innerHTML=\"\"");
        view.stopLoading();
        owner.progressBar.onWebError(view, errorCode, description, failingUrl);
        owner.errorPageView.setVisibility(View.VISIBLE);
        owner.webView.setVisibility(View.GONE);
        owner.timingEnabled = true;
    }

    @Override
    public void onReceivedSslError(final WebView view, SslErrorHandler handler, SslError error) {
        // The handler is neither told to proceed nor to cancel.
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
