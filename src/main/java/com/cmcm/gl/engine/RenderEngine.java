/*
 * Adapts the base GL engine to GLEngine. Frame ticks advance view-root animations, render requests
 * invalidate the view root, and the renderer and surface come from GLEngine's texture manager and
 * renderer view. Lifecycle events go to EngineHelper through EngineEventAdapter, and surface size
 * changes update screen density metrics.
 */
package com.cmcm.gl.engine;

import android.view.SurfaceView;

import com.cmcm.gl.engine.c3dengine.GLUtils.DensityUtil;
import com.cmcm.gl.engine.c3dengine.tracker.TrackerRegistry;
import com.cmcm.gl.engine.c3dengine.EngineRenderer;
import com.cmcm.gl.engine.c3dengine.GLEngineBase;

import javax.microedition.khronos.opengles.GL10;

public class RenderEngine extends GLEngineBase {
    public static final String TAG2 = "OEngine";

    private final GLEngine engine;
    public RenderEngine(GLEngine engine) {
        super(engine.getContext());
        // The listener is installed before this.engine is assigned; the adapter only keeps the
        // reference and reads nothing from it here.
        getEngineProxy().setListener(new EngineEventAdapter(this));
        this.engine = engine;
    }

    @Override
    public void release() {
        TrackerRegistry.unregister(this);
    }

    @Override
    public void onFrame() {
        engine.getViewRootImpl().invalidateAnimation();
    }

    @Override
    public EngineRenderer getRenderer() {
        return engine.getTextureManager();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int w, int h) {
        DensityUtil.setScreenSize(w, h);
    }

    @Override
    public SurfaceView getSurfaceView() {
        return engine.getRendererView();
    }

    @Override
    public void requestRender() {
        engine.getViewRootImpl().invalidate();
    }

}
