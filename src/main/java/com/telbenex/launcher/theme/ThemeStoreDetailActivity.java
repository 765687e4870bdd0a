/*
 * Theme detail screen that picks a video or preview loader at creation and hands media
 * preparation, info binding and back-press handling to it. The base activity's hooks are answered
 * with fixed values: two preview drawables, a background drawable, a static-theme flag, an icon, a
 * theme code and a store link carrying a referrer. It also offers helpers that check for a root
 * asset, a file path or an active network connection.
 */
package com.telbenex.launcher.theme;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.telbenex.launcher.cmbase.utils.RegionUtils;
import com.telbenex.launcher.theme.base.ThemeBaseActivity;
import com.telbenex.launcher.theme.base.view.ThemeDetail;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ThemeStoreDetailActivity extends ThemeBaseActivity {

    private static final String themeId = "600002850";
    /**
     * Built once when the class loads; the referrer is URL-encoded so it stays a single query
     * parameter, and it carries the theme id and whatever RegionUtils.getXaid returns at that
     * moment.
     */
    private static final String storeUrl = "https://play.google.com/store/apps/details?id=com"
            + ".telbenex.launcher" + "&referrer=utm_source%3Dtheme_" + themeId
            + "%26xaid%3D" + RegionUtils.getXaid();
    private BaseThemeLoader presenter;

    private BaseThemeLoader getLoader() {
        return presenter;
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while the loader reports that it cannot exit.
        if (getLoader().canExit()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The loader is chosen before super.onCreate runs. initViews and bindDetailView
        // dereference it through getLoader, so it must be set before either is called.
        if (isVideoBackground()) {
            presenter = new VideoThemeLoader(this);
        } else {
            presenter = new PreviewThemeLoader(this);
        }
        super.onCreate(savedInstanceState);
    }

    // Checks whether the root of the assets contains a file with the given name.
    public boolean hasAsset(String name) {
        boolean result = false;
        if (!TextUtils.isEmpty(name)) {
            AssetManager asset = getAssets();
            try {
                // Only the top level of the assets is listed, so names inside subfolders never
                // match; a listing failure leaves the result false.
                String[] file = asset.list("");
                for (int i = 0; i < file.length; i++) {
                    if (name.equals(file[i])) {
                        result = true;
                        break;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    @Override
    protected List getThemeList() {
        List list = new ArrayList();
        list.add(getResources().getDrawable(R.drawable.coolpad_middle_picture_1));
        list.add(getResources().getDrawable(R.drawable.coolpad_middle_picture_2));
        return list;
    }

    public boolean isNetworkConnected() {
        boolean result = false;
        ConnectivityManager cmgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = cmgr.getActiveNetworkInfo();
        // A network that is still connecting counts as connected; with no active network the
        // result is false.
        result = info != null && info.isConnectedOrConnecting();
        return result;
    }

    @Override
    protected Drawable getBackgroundDrawable() {
        return getResources().getDrawable(R.drawable.preference_bg);
    }

    public boolean fileExists(String path) {
        boolean result = false;
        File file_background = new File(path);
        // File.exists is also true for a directory, so a directory path returns true as well.
        if (file_background.exists()) {
            result = true;
        }
        return result;
    }

    @Override
    protected String getMarketUrl() {
        return storeUrl;
    }

    @Override
    protected boolean isStaticTheme() {
        return true;
    }

    @Override
    protected String getThemeCode() {
        // The same value as the themeId constant used in the store link.
        return "600002850";
    }

    @Override
    protected int getThemeIconRes() {
        return R.drawable.super_theme_black_icon;
    }

    ThemeDetail getThemeDetail() {
        return mThemeDetail;
    }

    @Override
    protected void initViews() {
        getLoader().prepareMedia();
    }

    @Override
    protected String getThemeId() {
        // The theme id is the package name, not the numeric theme code.
        return getPackageName();
    }

    @Override
    protected void bindDetailView() {
        getLoader().loadThemeInfo();
    }
}
