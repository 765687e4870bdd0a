/*
 * On completion, removes the presenter's ad wrapper view from the container, looking that view up
 * when called rather than when constructed.
 */
package com.telbenex.launcher.theme;

import android.widget.FrameLayout;

class RemoveViewCallback implements OnCompleteCallback {
    final BaseThemeLoader presenter;
    final FrameLayout container;

    RemoveViewCallback(BaseThemeLoader presenter, FrameLayout container) {
        this.presenter = presenter;
        this.container = container;
    }

    @Override
    public void onComplete() {
        container.removeView(presenter.adWrapper.getView());
    }
}
