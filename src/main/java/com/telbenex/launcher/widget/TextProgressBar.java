/*
 * Centered white text view that shows the stored progress as a whole percentage.
 */
package com.telbenex.launcher.widget;

import android.content.Context;
import android.view.Gravity;

import com.cmcm.gl.widget.GLTextView;

/**
 * Download progress shown as a percentage text.
 */
public class TextProgressBar extends GLTextView {
    private int mProgress;

    public TextProgressBar(Context context) {
        super(context);
        ((LayoutParams) mText.getLayoutParams()).gravity = Gravity.CENTER;
        mText.setTextColor(0xFFFFFFFF);
        setProgress(0);
    }

    public void setProgress(int progress) {
        // Clamping means 150 shows "100%" and -5 shows "0%"; getProgress returns the clamped
        // value.
        mProgress = Math.max(0, Math.min(100, progress));
        setText(mProgress + "%");
    }

    public int getProgress() {
        return mProgress;
    }
}
