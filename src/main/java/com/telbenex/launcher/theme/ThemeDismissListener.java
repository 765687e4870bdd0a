package com.telbenex.launcher.theme;

import com.telbenex.launcher.theme.ad.AdManager;

class ThemeDismissListener implements OnCompleteCallback {
    final ThemeAdWrapper host;

    ThemeDismissListener(ThemeAdWrapper host) {
        this.host = host;
    }

    @Override
    public void onComplete() {
        // Starts the progress view only if a listener is attached. The ad is marked not ready in
        // either case.
        if (host.progressListener != null){
            host.progressListener.onSuccess();
        }
        AdManager.INSTANCE.setReady(false);
    }
}
