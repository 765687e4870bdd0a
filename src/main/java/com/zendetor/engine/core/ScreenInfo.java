package com.zendetor.engine.core;

import android.content.Context;

/**
 * The display the scene is shown on.
 */
public class ScreenInfo {
    private final Context context;

    ScreenInfo(Context context) {
        this.context = context;
    }

    public float dpToPx(float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
