/*
 * Drives one page-indicator dot made of two stacked images, crossfading between an active and an
 * inactive look. onFinishInflate looks up both children by id, so the layout must contain them and
 * the other methods must run after inflation. setActive and setInactive either snap to the end
 * state, cancelling any running animation first, or animate to it over 175 ms. The active image
 * also shrinks to half size while it is hidden.
 */
package com.telbenex.launcher.theme.base.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import com.cmcm.gl.widget.GLFrameLayout;
import com.cmcm.gl.widget.GLImageView;
import com.telbenex.launcher.theme.base.R;

public class GLPageIndicatorMarker extends GLFrameLayout {
    private static final String tag = "GLPageIndicator";
    /**
     * Milliseconds used by both the fade and the scale animations, in either direction.
     */
    private static final int animationDuration = 175;
    /**
     * Set when a transition is requested, not when its animation ends, so isActive returns the new
     * state while the fade is still running.
     */
    private boolean active = false;
    private GLImageView activeImage;
    private GLImageView inactiveImage;

    public GLPageIndicatorMarker(Context context) {
        this(context, null);
    }

    public GLPageIndicatorMarker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GLPageIndicatorMarker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        activeImage = (GLImageView) findViewById(R.id.active);
        inactiveImage = (GLImageView) findViewById(R.id.inactive);
    }

    void setInactive(boolean stopAnimations) {
        // Cancelling before setting values keeps an in-flight animation from overwriting the
        // snapped alpha and scale afterwards.
        if (stopAnimations) {
            inactiveImage.animate().cancel();
            inactiveImage.setAlpha(1f);
            activeImage.animate().cancel();
            activeImage.setAlpha(0f);
            activeImage.setScaleX(0.5f);
            activeImage.setScaleY(0.5f);
        } else {
            inactiveImage.animate().alpha(1f).setDuration(animationDuration).start();
            activeImage.animate().alpha(0f).scaleX(0.5f).scaleY(0.5f)
                    .setDuration(animationDuration).start();
        }
        active = false;
    }

    void setImageResources(int activeImageId, int inactiveImageId) {
        Resources resources = getResources();
        activeImage.setImageDrawable(resources.getDrawable(activeImageId));
        inactiveImage.setImageDrawable(resources.getDrawable(inactiveImageId));
    }

    void setActive(boolean skipAnimations) {
        if (skipAnimations) {
            activeImage.animate().cancel();
            activeImage.setAlpha(1f);
            activeImage.setScaleX(1f);
            activeImage.setScaleY(1f);
            inactiveImage.animate().cancel();
            inactiveImage.setAlpha(0f);
        } else {
            activeImage.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(animationDuration)
                    .start();
            inactiveImage.animate().alpha(0f).setDuration(animationDuration).start();
        }
        active = true;
    }

    boolean isActive() {
        return active;
    }
}
