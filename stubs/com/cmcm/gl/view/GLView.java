// Stand-in for the GL view toolkit's base view (drawn with GLES 2 in the original renderer): here a
// plain FrameLayout, so a GL view tree is an Android view tree that shows and takes clicks.
package com.cmcm.gl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.cmcm.gl.widget.GLFrameLayout;

public class GLView extends FrameLayout {

    public interface OnClickListener {
        void onClick(GLView v);
    }

    public interface OnTouchListener {
        boolean onTouch(GLView v, android.view.MotionEvent event);
    }

    public GLView(Context context) {
        this(context, null);
    }

    public GLView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GLView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public GLView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // GL views draw themselves (onDraw) like any view of the toolkit
        setWillNotDraw(false);
    }

    public void setOnClickListener(final OnClickListener listener) {
        if (listener == null) {
            super.setOnClickListener(null);
            return;
        }
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick((GLView) v);
            }
        });
    }

    public void setOnTouchListener(final OnTouchListener listener) {
        if (listener == null) {
            super.setOnTouchListener(null);
            return;
        }
        super.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, android.view.MotionEvent event) {
                return listener.onTouch((GLView) v, event);
            }
        });
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new GLFrameLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new GLFrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new GLFrameLayout.LayoutParams(lp);
    }
}
