// Stand-in for the GL view toolkit's view group: a GLView (an Android FrameLayout) with children.
package com.cmcm.gl.view;

import android.content.Context;
import android.util.AttributeSet;

public class GLViewGroup extends GLView {
    public GLViewGroup(Context context) {
        super(context);
    }

    public GLViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GLViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GLViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
