/*
 * Listens to theme scene loading and drives the detail screen's loading spinner and the GL view's
 * clipping. onLoadStart shows the loading image and spins it with a one-second rotation, and
 * onSceneLoaded hides the image and clears the spin. onLoadFinished turns forced clipping on and
 * clip skipping off for the view.
 */
package com.telbenex.launcher.theme.base.view;

import android.view.View;
import android.view.animation.RotateAnimation;

import com.cmcm.gl.engine.clip.ClippableView;
import com.telbenex.base.util.AnimationUtil;
import com.telbenex.launcher.theme.base.ThemeActionListener;

class ThemeDownloadCallback implements ThemeActionListener {
    final ThemeDetail detail;
    final ClippableView glView;
    ThemeDownloadCallback(ThemeDetail detail, ClippableView glView) {
        this.detail = detail;
        this.glView = glView;
    }
    @Override
    public void onSceneLoaded() {
        // Stops the spinner that onLoadStart starts.
        detail.loadingImage.setVisibility(View.GONE);
        detail.loadingImage.clearAnimation();
    }

    @Override
    public void onLoadStart() {
        detail.loadingImage.setVisibility(View.VISIBLE);
        // A new rotation is created on every onLoadStart; startAnimation replaces any one that is
        // still running.
        RotateAnimation rotateAnimation = AnimationUtil.createRotateAnimation(1000L);
        detail.loadingImage.startAnimation(rotateAnimation);
    }

    @Override
    public void onLoadFinished() {
        // With no glView, onLoadFinished does nothing.
        if(glView != null){
            glView.setForceClipEnabled(true);
            glView.setSkipClip(false);
        }
    }
}
