/*
 * When run, sets the given ProgressHandler's progress view to GONE, so it no longer takes up
 * layout space.
 */
package com.telbenex.launcher.theme.base.view;

import android.view.View;

class HideViewRunnable implements Runnable {
        final ProgressHandler host;
        HideViewRunnable(ProgressHandler host) {
            this.host = host;
        }
        @Override
        public void run() {
            host.progressView.setVisibility(View.GONE);
        }
    }
