package com.telbenex.launcher.theme.base.view;

/**
 * Choice made in the privacy PolicyDialog.
 */
public interface ThemeDetailListener {
    /** Closed without agreeing. */
    void onDeclined();

    /** Agreed; the dialog is gone. */
    void onAgreed();
}
