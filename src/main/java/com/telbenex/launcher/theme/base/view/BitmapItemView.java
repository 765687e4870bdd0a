/*
 * Shows one bitmap as a preview page in a GL image view.
 */
package com.telbenex.launcher.theme.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.cmcm.gl.widget.GLImageView;

/**
 * A preview page showing one bitmap.
 */
public class BitmapItemView extends GLImageView {
    public BitmapItemView(Context context) {
        super(context);
    }

    public void setBitmap(Bitmap bitmap) {
        // Wrapping with the view's resources lets the drawable use the screen density.
        setImageDrawable(new BitmapDrawable(getResources(), bitmap));
    }
}
