package com.telbenex.launcher.theme.base.view;

/**
 * What a bottom dialog reports after its own handling of back, OK and cancel.
 */
public interface DialogCallback {
    void onBack();

    void onConfirm();

    void onCancel();
}
