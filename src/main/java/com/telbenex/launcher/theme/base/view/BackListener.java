package com.telbenex.launcher.theme.base.view;

/**
 * Back action of a KTitle, taken by the screen that shows it.
 */
public interface BackListener {
    void onBackClick();
}
