/*
 * Main-looper handler of a KProgressBar: message 1 posts a HideViewRunnable to the same queue
 * instead of hiding inline, and other messages are ignored.
 */
package com.telbenex.launcher.theme.base.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 1 hides the progress bar.
 */
class ProgressHandler extends Handler {
    final KProgressBar progressView;

    ProgressHandler(KProgressBar progressView) {
        super(Looper.getMainLooper());
        this.progressView = progressView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            post(new HideViewRunnable(this));
        }
    }
}
