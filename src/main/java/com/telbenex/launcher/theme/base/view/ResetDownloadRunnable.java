/*
 * When run, restores the download control if a progress bar is still visible: it hides the bar and
 * shows the control button again with the download label.
 */
package com.telbenex.launcher.theme.base.view;

import android.view.View;

import com.telbenex.launcher.theme.base.R;

class ResetDownloadRunnable implements Runnable {
        final ThemeDetail detail;
        ResetDownloadRunnable(ThemeDetail detail) {
            this.detail = detail;
        }
        @Override
        public void run() {
            if (detail.progressBar != null && detail.progressBar.getVisibility() == View.VISIBLE) {
                // reset to idle
                detail.progressBar.setVisibility(View.GONE);
                // Clearing the field makes any later run find no bar and do nothing.
                detail.progressBar = null;
                detail.controlButton.setVisibility(View.VISIBLE);
                detail.controlButton.setText(R.string.theme_detail_btn_download);
            }
        }
    }
