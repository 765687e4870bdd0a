package com.telbenex.launcher.theme.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.cmcm.gl.widget.GLFrameLayout;

/**
 * Frame of the preview pages: its width follows from the height at the screen's aspect ratio.
 */
public class PreviewFrameLayout extends GLFrameLayout {
    /** width to height ratio of the content */
    public static float ratio = 0.5625F;
    /** size of the 3D preview relative to the screen */
    public static final float SCALE = 0.5F;

    public PreviewFrameLayout(Context context) {
        super(context);
    }

    public PreviewFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (height <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int h = height - (getPaddingTop() + getPaddingBottom());
        int w = (int) (h * ratio) + getPaddingLeft() + getPaddingRight();
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && w > maxWidth) {
            w = maxWidth;
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
