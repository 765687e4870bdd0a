package com.telbenex.launcher.theme.base.view;

/**
 * Told when the user agreed to the privacy policy.
 */
public interface AgreeListener {
    void onComplete();
}
