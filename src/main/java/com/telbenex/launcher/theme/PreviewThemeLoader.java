/*
 * Loader for static themes: it supplies the two preview drawables launcher_preview1 and
 * launcher_preview2 from the activity's package. After the base info load, it refreshes the
 * preview pager and then runs the ad decision.
 */
package com.telbenex.launcher.theme;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

class PreviewThemeLoader extends BaseThemeLoader {
    private final Context context;

    PreviewThemeLoader(ThemeStoreDetailActivity activity) {
        super(activity);
        context = activity;
    }

    @Override
    public List getPreviewDrawables() {
        List previic = new ArrayList<>();
        int previewr1 = activity.getResources().getIdentifier("launcher_preview1",
                "drawable", activity.getPackageName());
        int previewr2 = activity.getResources().getIdentifier("launcher_preview2",
                "drawable", activity.getPackageName());
        // If either name is missing its id is 0, and getDrawable then throws.
        previic.add(context.getResources().getDrawable(previewr1));
        previic.add(context.getResources().getDrawable(previewr2));
        return previic;
    }

    @Override
    public void loadThemeInfo() {
        super.loadThemeInfo();
        if (detailView != null) {
            detailView.updatePreviewPager();
            showAd();
        }
    }
}
