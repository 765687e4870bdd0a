/*
 * Ties one ThemeLoadingView to the AdManager singleton. The constructor builds the view, then
 * initializes AdManager and registers itself, so AdManager's state callbacks can reach the view.
 * The back press, the skip flag and the second-show check are passed straight on, either to the
 * view or to AdManager.
 */
package com.telbenex.launcher.theme;

import android.content.Context;

import com.telbenex.launcher.theme.ad.AdCallback;
import com.telbenex.launcher.theme.ad.AdManager;
import com.telbenex.launcher.theme.ad.AdStateCallback;

/**
 * Owns the loading view and reacts to AdManager. onNoAd starts the view with
 * ThemeDismissListener, and onAdReady starts it with ThemeAdCallback.
 */
public class ThemeAdWrapper implements AdStateCallback {

    /**
     * BaseThemeLoader sets this to a ViewRemovalCallback, and ThemeAdCallback reads it when the ad
     * path completes.
     */
    AdCallback progressListener;
    private ThemeLoadingView themeView;

    public ThemeAdWrapper(Context context, boolean hasThemeInstalled, String themeCode) {
        // The view is created before registration, so it already exists when AdManager can call
        // back.
        createView(context);
        AdManager.INSTANCE.init(context, hasThemeInstalled, themeCode);
        AdManager.INSTANCE.setCallback(this);
    }

    private void createView(Context context) {
        themeView = new ThemeLoadingView(context);
    }

    private void bindCompleteListener() {
        if (themeView != null) {
            themeView.start(new ThemeDismissListener(this));
        }
    }

    public void startView() {
        if (themeView != null) {
            themeView.start(new ThemeAdCallback(this));
        }
    }

    public boolean shouldShow(boolean flag) {
        return AdManager.INSTANCE.showSecond(flag);
    }

    public boolean canGoBack() {
        boolean ret = true;
        if (themeView != null) {
            // The view returns false only while its EU policy dialog is showing.
            ret = themeView.consumeBackPress();
        }
        return ret;
    }

    @Override
    public void onAdReady() {
        startView();
    }

    public ThemeLoadingView getView() {
        return themeView;
    }

    public void setProgressListener(AdCallback progressListener) {
        this.progressListener = progressListener;
    }

    public void setFlag(boolean flag) {
        AdManager.INSTANCE.setSkipSecond(flag);
    }

    @Override
    public boolean isAvailable() {
        return AdManager.INSTANCE.isReady();
    }

    @Override
    public void onNoAd() {
        bindCompleteListener();
    }

}
