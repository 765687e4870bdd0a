/*
 * Fills the theme detail screen from the activity's own resources and decides whether a
 * ThemeAdWrapper loading overlay covers it. Subclasses call loadThemeInfo first, which sets
 * detailView, and only then showAd, because both branches of showAd write to detailView. When the
 * overlay is created it stays in adWrapper, and canExit consults it on each back press. canExit
 * reads the EU agreement flag from the same preferences file that ThemeLoadingView reads.
 */
package com.telbenex.launcher.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.widget.FrameLayout;

import com.telbenex.base.util.PreferenceUtil;
import com.telbenex.launcher.cmbase.utils.RegionUtils;
import com.telbenex.launcher.theme.ad.AdManager;
import com.telbenex.launcher.theme.base.view.ThemeDetail;

import java.util.List;

abstract class BaseThemeLoader {
    protected ThemeStoreDetailActivity activity;
    /**
     * Null until the first loadThemeInfo call, and that null is also the guard that makes the
     * resource lookup run only once.
     */
    protected ThemeDetail detailView;
    /**
     * Set only when showAd passes every check, so canExit tests it for null before each use.
     */
    protected ThemeAdWrapper adWrapper;
    /**
     * A file at this path suppresses the ad overlay.
     */
    private static final String NO_AD_FLAG_PATH = "/sdcard/cml_theme.noad";
    private final SharedPreferences prefs;

    BaseThemeLoader(ThemeStoreDetailActivity activity) {
        this.activity = activity;
        prefs = activity.getSharedPreferences(PreferenceUtil.PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Ads show only when all four checks pass: not a Cml theme, network connected, no no-ad
     * marker file, and the ad_new.json asset present.
     */
    private boolean shouldShowAd() {
        boolean isUnrealTheme = activity.isFromCmlTheme();
        boolean networkConnected = activity.isNetworkConnected();
        boolean hasNoAdFlag = activity.fileExists(NO_AD_FLAG_PATH);
        boolean ratioFileExisted = activity.hasAsset("ad_new.json");
        boolean ret = !isUnrealTheme && networkConnected
                && !hasNoAdFlag && ratioFileExisted;

        return ret;
    }

    public abstract List getPreviewDrawables();

    protected void showAd() {
        if (shouldShowAd()) {
            // Building the wrapper also initializes AdManager and registers the wrapper as its
            // callback, so the loading view is started later, from onAdReady or onNoAd.
            adWrapper = new ThemeAdWrapper(activity, activity.isThemeInstalled(),
                    activity.getThemeCode());
            // The cast requires the activity's root view to be a FrameLayout, or a
            // ClassCastException is thrown.
            FrameLayout container = (FrameLayout) activity.getRootView();
            ThemeLoadingView view = adWrapper.getView();

            container.addView(view);
            view.setOnCompleteListener(new RemoveViewCallback(this, container));
            view.setAgreeListener(new ThemeViewListener(this));
            adWrapper.setProgressListener(new ViewRemovalCallback(this, container));

            // True for China and for every region outside Europe, so background loading is skipped
            // only in a Europe region that is not China.
            if ((RegionUtils.isChinaRegion(activity)
                    || !RegionUtils.isEuropeRegion(activity))) {
                AdManager.INSTANCE.startBackgroundLoad();
            }

            detailView.setPolicyHidden(true);
        } else {
            // Even without an overlay, AdManager still receives the activity as its context.
            AdManager.INSTANCE.setContext(activity);
            detailView.setPolicyHidden(false);
        }
    }

    public void loadThemeInfo() {
        if (detailView == null) {
            detailView = activity.getThemeDetail();
            Resources themeRes = activity.getResources();

            // getIdentifier searches the activity's own package by name and returns 0 for a
            // missing resource, and getString then throws Resources.NotFoundException for that 0.
            int themeIconRes = themeRes.getIdentifier("ic_launcher",
                    "drawable", activity.getPackageName());
            int themeNameRes = themeRes.getIdentifier("app_name",
                    "string", activity.getPackageName());
            int themeVersionRes = themeRes.getIdentifier("app_version_name",
                    "string", activity.getPackageName());
            int themeAuthorRes = themeRes.getIdentifier("theme_author",
                    "string", activity.getPackageName());

            String themeName = themeRes.getString(themeNameRes);
            String themeVersion = themeRes.getString(themeVersionRes);
            String themeAuthor = themeRes.getString(themeAuthorRes);
            // getPreviewDrawables is the subclass hook: two drawables for the static preview, or
            // an empty list for video.
            detailView.setPreviewData(themeIconRes, themeName, themeVersion, themeAuthor,
                    getPreviewDrawables(), activity.isStaticTheme());
        }
    }

    /**
     * Hook for subclasses that must set up media before display; VideoThemeLoader stores the video
     * URI here.
     */
    public void prepareMedia() {
        // nothing to prepare by default
    }

    /**
     * Returns true when the back key may close the screen.
     */
    public boolean canExit() {
        boolean ret = true;

        if (adWrapper != null) {
            // The installed state reaches AdManager's skip flag before shouldShow is evaluated
            // below, so that check sees the current value.
            adWrapper.setFlag(activity.isThemeInstalled());
        }

        if (RegionUtils.isEuropeRegion(activity)
                && !prefs.getBoolean(PreferenceUtil.KEY_AGREE_EU, false)) {
            if (adWrapper != null) {
                // In Europe before agreement, a showing policy dialog takes the press first, and
                // only if it lets the press through does the detail view get its chance.
                ret = adWrapper.canGoBack();
            }
            if (ret) {
                ret = detailView.handleBackPressed();
            }
        }

        if (ret && !activity.hasGuideView()
                && adWrapper != null && adWrapper.shouldShow(activity.mRetainTheme)) {
            // block the exit while the wrapper still has an ad to show
            ret = false;
        }

        return ret;
    }
}
