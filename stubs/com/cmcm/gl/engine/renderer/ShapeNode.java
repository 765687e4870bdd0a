// Stand-in for the GL view toolkit's renderer view (a GLSurfaceView drawing the GL view tree): a
// plain SurfaceView that keeps the renderer and its render requests; the GL view tree itself is
// drawn by Android next to it (see GLViewRootImpl), so no GL thread runs and no surface is waited
// for.
package com.cmcm.gl.engine.renderer;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceView;

import com.cmcm.gl.R$id;
import com.cmcm.gl.engine.GLEngine;

public class ShapeNode extends SurfaceView {
    private GLSurfaceView.Renderer mRenderer;
    private int mRenderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    private boolean mPaused;
    private boolean mStopped;

    public ShapeNode(Context context, GLEngine engine, boolean translucent) {
        super(context);
        setId(R$id.renderer_view);
    }

    /** As a GL surface does once it exists (here at once): the renderer learns it is created. */
    public void setRenderer(GLSurfaceView.Renderer renderer) {
        mRenderer = renderer;
        renderer.onSurfaceCreated(null, null);
    }

    /** As a GL surface does: the renderer learns the surface size. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mRenderer != null) {
            mRenderer.onSurfaceChanged(null, w, h);
        }
    }

    public void setRenderMode(int renderMode) {
        mRenderMode = renderMode;
    }

    public void requestRender() {
        // Android redraws the GL view tree itself; there is no GL frame to schedule
    }

    public void pauseRenderer() {
        mPaused = true;
    }

    public void resumeRenderer() {
        mPaused = false;
    }

    public void stopRenderer() {
        mStopped = true;
    }
}
