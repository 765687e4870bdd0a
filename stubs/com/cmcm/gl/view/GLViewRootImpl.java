// Stand-in for the GL view toolkit's view root, which laid out and drew the attached GL tree into
// the renderer: here the tree is put as a plain Android child next to the renderer view, in
// GLEngine's root frame, and Android lays it out and draws it.
package com.cmcm.gl.view;

import android.content.Context;
import android.view.ViewGroup;

import com.cmcm.gl.engine.TextureManager;
import com.cmcm.gl.engine.renderer.ShapeNode;

public class GLViewRootImpl {
    private final ShapeNode mRendererView;
    private GLView mView;

    public GLViewRootImpl(Context context, Object display, TextureManager renderer, ShapeNode rendererView) {
        mRendererView = rendererView;
    }

    public void setView(GLView view, Object attrs, Object panelParentView) {
        mView = view;
        ViewGroup frame = (ViewGroup) mRendererView.getParent();
        if (frame != null) {
            frame.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dispatchDetachedFromWindow() {
        if (mView != null && mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        mView = null;
    }

    public void invalidate() {
        if (mView != null) {
            mView.postInvalidate();
        }
        mRendererView.requestRender();
    }

    public void invalidateAnimation() {
        invalidate();
    }
}
