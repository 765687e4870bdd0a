package com.cmcm.gl.engine.c3dengine;

import android.view.SurfaceView;

import com.cmcm.gl.engine.c3dengine.egl.SceneRenderer;
import com.cmcm.gl.engine.c3dengine.objects.GestureView;

import org.robolectric.RuntimeEnvironment;

/** The host a scene runs in under test: a 720x1280 surface, its renderer and root view. */
class TestEngine extends GLEngineBase {
    final SceneRenderer renderer;
    final GestureView root;

    TestEngine() {
        super(RuntimeEnvironment.getApplication());
        renderer = new SceneRenderer(this);
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 720, 1280);
        root = new GestureView(this);
        renderer.setView(root);
    }

    void frames(int n) {
        for (int i = 0; i < n; i++) {
            renderer.onDrawFrame(null);
        }
    }

    @Override
    public void onFrame() {
    }

    @Override
    public EngineRenderer getRenderer() {
        return renderer;
    }

    @Override
    public SurfaceView getSurfaceView() {
        return null;
    }

    @Override
    public void onStop() {
    }
}
