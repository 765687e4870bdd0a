package com.telbenex.launcher.theme.base;

/**
 * Callbacks for the three theme actions: apply, uninstall and update.
 */
public interface ThemeActionListener {
    public void onApply();

    public void onUninstall();

    public void onUpdate();
}
