package com.telbenex.launcher.theme.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cmcm.gl.widget.GLTextView;

/**
 * The detail screen's action button: a text with the states ready, loading (the screen is
 * coming up) and applying (a request to the launcher is running).
 */
public class CustomTextView extends GLTextView {
    private static final float BUSY_ALPHA = 0.5f;

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The apply request is running: the button takes no clicks until reset. */
    public void showApplying() {
        setEnabled(false);
        setClickable(false);
        setAlpha(BUSY_ALPHA);
    }

    /** The screen is (back) in front: the button is ready again. */
    public void startLoading() {
        resetState();
    }

    public void resetState() {
        setEnabled(true);
        setClickable(true);
        setAlpha(1f);
    }

    /** On leaving the screen: stops what runs on the button. */
    public void reset() {
        clearAnimation();
        resetState();
    }

    public void showControl() {
        setVisibility(View.VISIBLE);
    }

    public void hideControl() {
        setVisibility(View.INVISIBLE);
    }
}
