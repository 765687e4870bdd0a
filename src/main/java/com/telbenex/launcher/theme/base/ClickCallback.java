/*
 * Single no-argument hook that ThemePreviewView invokes when it is clicked.
 */
package com.telbenex.launcher.theme.base;

public interface ClickCallback {
    void onClick();
}
