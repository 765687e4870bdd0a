/*
 * Posted to the container's queue, this removes the presenter's ad wrapper view from the
 * callback's container when run.
 */
package com.telbenex.launcher.theme;

class RemoveViewRunnable implements Runnable {
    final ViewRemovalCallback host;

    RemoveViewRunnable(ViewRemovalCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.container.removeView(host.presenter.adWrapper.getView());
    }
}
