package com.telbenex.launcher.theme.base.view;

/**
 * The user agreed in the detail screen's policy dialog: the revoke icon now leads to the privacy
 * screen.
 */
class PolicyAgreeListener implements AgreeListener {
    final ThemeDetail detail;

    PolicyAgreeListener(ThemeDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onComplete() {
        detail.europeAgreed = true;
    }
}
