/*
 * Removes the ad wrapper's loading view from the container held by the owning ViewRemovalCallback.
 */
package com.telbenex.launcher.theme;

class RemoveViewRunnable2 implements Runnable {
    final ViewRemovalCallback outer;

    RemoveViewRunnable2(ViewRemovalCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.container.removeView(outer.presenter.adWrapper.getView());
    }

}
