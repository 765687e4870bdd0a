/*
 * Loader for video themes: it supplies no preview drawables, runs the base info load followed by
 * the ad decision, and prepareMedia points the activity at the raw resource named video.
 */
package com.telbenex.launcher.theme;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

class VideoThemeLoader extends BaseThemeLoader {

    VideoThemeLoader(ThemeStoreDetailActivity activity) {
        super(activity);
    }

    @Override
    public List getPreviewDrawables() {
        return new ArrayList<>();
    }

    @Override
    public void loadThemeInfo() {
        super.loadThemeInfo();
        if (detailView != null) {
            showAd();
        }
    }

    @Override
    public void prepareMedia() {
        // getIdentifier returns 0 when no raw resource named video exists in the activity's
        // package.
        int video =
                activity.getResources().getIdentifier("video", "raw", activity.getPackageName());
        // getIdentifier returns 0 for a missing resource, so in that case mVideoUri keeps its
        // previous value.
        if (video > 0) {
            activity.mVideoUri =
                    Uri.parse("android.resource://" + activity.getPackageName() + "/" + video);
        }
    }
}
