// Stand-in for the GL view toolkit's text view: a GLView showing an Android TextView built from
// the same layout attributes (text, textColor, textSize, gravity, ...).
package com.cmcm.gl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cmcm.gl.view.GLView;

public class GLTextView extends GLView {
    protected final TextView mText;

    public GLTextView(Context context) {
        this(context, null);
    }

    public GLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mText = new TextView(context, attrs);
        // id, visibility, background and padding belong to this view, not to the inner one
        mText.setId(View.NO_ID);
        mText.setVisibility(View.VISIBLE);
        mText.setBackground(null);
        mText.setPadding(0, 0, 0, 0);
        mText.setDuplicateParentStateEnabled(true);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                mText.getGravity()));
    }

    public void setText(CharSequence text) {
        mText.setText(text);
    }

    public void setText(int resId) {
        mText.setText(resId);
    }
}
