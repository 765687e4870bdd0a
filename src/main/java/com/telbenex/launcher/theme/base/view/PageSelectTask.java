/*
 * Posted runnable that moves the detail screen's preview pager to the page index stored at
 * construction.
 */
package com.telbenex.launcher.theme.base.view;

class PageSelectTask implements Runnable {
    final ThemeDetail detail;
    final int index;

    PageSelectTask(ThemeDetail detail, int index) {
        this.detail = detail;
        this.index = index;
    }

    @Override
    public void run() {
        detail.previewPager.setCurrentItem(index);
    }
}
