package com.app.client.core.photo.slideshow.crossfade;

import static org.junit.Assert.assertEquals;

import com.cmcm.gl.engine.c3dengine.GLEngineSurfaceView;
import com.cmcm.gl.engine.c3dengine.egl.SceneRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CrossfadeViewTest {

    @Test
    public void aFadeEndsWithTheIncomingImageFullyShownAndTheOutgoingHidden() {
        GLEngineSurfaceView engine = new GLEngineSurfaceView(RuntimeEnvironment.getApplication());
        SceneRenderer renderer = (SceneRenderer) engine.getRenderer();
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 720, 1280);
        CrossfadeView view = new CrossfadeView();
        engine.getSceneRoot().addChild(view);
        ShapeNode outgoing = view.getFirstChild();
        ShapeNode incoming = view.getSecondChild();

        view.startWithDuration(1000);
        renderer.onDrawFrame(null);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        renderer.onDrawFrame(null);
        assertEquals(0f, outgoing.alpha(), 0);
        assertEquals(255f, incoming.alpha(), 0);
    }

}
