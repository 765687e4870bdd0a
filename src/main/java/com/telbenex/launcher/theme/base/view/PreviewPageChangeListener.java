package com.telbenex.launcher.theme.base.view;

import com.cmcm.gl.widget.GLViewPager;
import com.telbenex.launcher.theme.base.stats.StatsReporter;

/**
 * Keeps the page indicator on the shown preview. In the looped pager the first and last pages are
 * copies, so selecting one jumps to the real page it copies.
 */
class PreviewPageChangeListener implements GLViewPager.OnPageChangeListener {
    final ThemeDetail detail;
    private boolean dragReported = false;

    PreviewPageChangeListener(ThemeDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        int count = detail.previews == null ? 0 : detail.previews.size();
        int page = position;
        if (detail.circularPager && count > 1) {
            int real = count - 2;
            if (position == 0) {
                page = real - 1;
                detail.selectPage(real);
            } else if (position == count - 1) {
                page = 0;
                detail.selectPage(1);
            } else {
                page = position - 1;
            }
        }
        if (detail.pageIndicator != null) {
            detail.pageIndicator.setActiveMarker(page);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 1: dragging, 0: idle; one report per drag
        if (state == 1) {
            if (!dragReported) {
                StatsReporter.reportEvent(false, "beautify_theme_detail",
                        "click", "14", "inlet", "2", "context", "1");
                dragReported = true;
            }
        } else if (state == 0) {
            dragReported = false;
        }
    }
}
