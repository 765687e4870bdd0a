package com.telbenex.launcher.theme.base.view;

/**
 * Choice made in the privacy PolicyDialog.
 */
public interface ThemeDetailListener {
    /** Closed without agreeing. */
    void onTap();

    /** Agreed; the dialog is gone. */
    void onDismiss();
}
