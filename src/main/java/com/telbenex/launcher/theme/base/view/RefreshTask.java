/*
 * Posted runnable that rebuilds the detail screen's preview pager through updatePreviewPager.
 */
package com.telbenex.launcher.theme.base.view;

class RefreshTask implements Runnable {
    final ThemeDetail detail;

    RefreshTask(ThemeDetail detail) {
        this.detail = detail;
    }

    @Override
    public void run() {
        detail.updatePreviewPager();
    }
}
