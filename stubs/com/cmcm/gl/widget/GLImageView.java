// Stand-in for the GL view toolkit's image view: a GLView showing an Android ImageView built from
// the same layout attributes (src, scaleType, ...).
package com.cmcm.gl.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.cmcm.gl.view.GLView;

public class GLImageView extends GLView {
    private final ImageView mImage;

    public GLImageView(Context context) {
        this(context, null);
    }

    public GLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImage = new ImageView(context, attrs);
        // id, visibility, background and padding belong to this view, not to the inner one
        mImage.setId(View.NO_ID);
        mImage.setVisibility(View.VISIBLE);
        mImage.setBackground(null);
        mImage.setPadding(0, 0, 0, 0);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageDrawable(Drawable drawable) {
        mImage.setImageDrawable(drawable);
    }
}
