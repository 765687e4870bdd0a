/*
 * Reports one theme-detail swipe event per drag of the preview pager, with owner.loaded as the
 * shared flag. When the state becomes 1 (dragging) it reports only if the flag is clear, then sets
 * it. State 0 (idle) clears the flag, so the next drag reports again. Any other state, such as
 * settling, leaves the flag as it is.
 */
package com.telbenex.launcher.theme.base;

import com.cmcm.gl.widget.GLViewPager;
import com.telbenex.launcher.theme.base.stats.StatsReporter;

class PreviewPageChangeListener implements GLViewPager.OnPageChangeListener {

    final ThemePreviewView owner;

    PreviewPageChangeListener(ThemePreviewView owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int index) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // 1: dragging, 0: idle
        if (state == 1) {
            if (!owner.loaded) {
                StatsReporter.reportEvent(false, "beautify_theme_detail",
                        "click", "14", "inlet", "2", "context", "1");
                owner.loaded = true;
            }
        } else if (state == 0) {
            owner.loaded = false;
        }
    }

}
