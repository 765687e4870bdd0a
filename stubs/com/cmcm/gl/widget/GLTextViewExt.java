// Stand-in for the GL view toolkit's text view with a shadow: the shadow is the inner TextView's.
package com.cmcm.gl.widget;

import android.content.Context;
import android.util.AttributeSet;

public class GLTextViewExt extends GLTextView {
    public GLTextViewExt(Context context) {
        super(context);
    }

    public GLTextViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getShadowColor() {
        return mText.getShadowColor();
    }

    public float getShadowRadius() {
        return mText.getShadowRadius();
    }
}
