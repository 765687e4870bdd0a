package com.telbenex.launcher.theme;

import com.telbenex.launcher.theme.base.view.ThemeDetailListener;

class ScalableShape implements ThemeDetailListener {
    final ThemeLoadingView host;

    ScalableShape(ThemeLoadingView host) {
        this.host = host;
    }

    @Override
    public void onDeclined() {
        host.startAnimation();
    }

    @Override
    public void onAgreed() {
        // Notifies the listener first, then records agreement, then starts the animation. onDeclined
        // only starts the animation.
        if (host.agreeListener != null) {
            host.agreeListener.onComplete();
        }
        host.agreedToEuropeUnion = true;
        host.startAnimation();
    }
}
