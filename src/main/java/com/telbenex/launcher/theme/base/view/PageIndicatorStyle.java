package com.telbenex.launcher.theme.base.view;

/**
 * The two images of a page marker.
 */
public class PageIndicatorStyle {
    final int activeRes;
    final int inactiveRes;

    public PageIndicatorStyle(int activeRes, int inactiveRes) {
        this.activeRes = activeRes;
        this.inactiveRes = inactiveRes;
    }
}
