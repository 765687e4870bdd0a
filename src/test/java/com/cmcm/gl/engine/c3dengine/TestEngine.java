package com.cmcm.gl.engine.c3dengine;

import com.cmcm.gl.engine.c3dengine.egl.SceneRenderer;
import com.cmcm.gl.engine.c3dengine.objects.GestureView;

import org.robolectric.RuntimeEnvironment;

/**
 * The host a scene runs in under test: the engine's surface view with a 720x1280 surface, its
 * renderer and root view; the test makes the GL thread's calls.
 */
class TestEngine extends GLEngineSurfaceView {
    final SceneRenderer renderer;
    final GestureView root;

    TestEngine() {
        super(RuntimeEnvironment.getApplication());
        renderer = (SceneRenderer) getRenderer();
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 720, 1280);
        root = getSceneRoot();
    }

    void frames(int n) {
        for (int i = 0; i < n; i++) {
            renderer.onDrawFrame(null);
        }
    }
}
