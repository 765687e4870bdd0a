/*
 * Sends clicks on the error page's refresh button to WebViewActivity.reloadPage, which hides the
 * error view and reloads the WebView.
 */
package com.telbenex.launcher.theme.base;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final WebViewActivity activity;

    RetryClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reloadPage();
    }

}
