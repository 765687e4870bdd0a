/*
 * Tests the photo slideshow crossfade on an engine surface hosted by Robolectric. The first test
 * drives a real renderer by hand, calling onSurfaceCreated and onSurfaceChanged itself because no
 * GL thread runs. It then draws frames on either side of one simulated second of main-looper time
 * and checks the alpha of both child nodes. The second test applies three diagonal slide effects
 * to bare shapes and compares where each one ends.
 */
package com.app.client.core.photo.slideshow.crossfade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.client.core.photo.slideshow.crossfade.effects.DiagonalLeftDownEffect;
import com.app.client.core.photo.slideshow.crossfade.effects.DiagonalRightDownEffect;
import com.app.client.core.photo.slideshow.crossfade.effects.DiagonalRightUpEffect;
import com.app.client.core.photo.slideshow.crossfade.effects.Effect;
import com.cmcm.gl.engine.c3dengine.GLEngineSurfaceView;
import com.cmcm.gl.engine.c3dengine.egl.SceneRenderer;
import com.cmcm.gl.engine.c3dengine.objects.Shape2;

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
        // The surface is set up before the view is added so that the renderer has a 720x1280
        // viewport when the first frame is drawn.
        GLEngineSurfaceView engine = new GLEngineSurfaceView(RuntimeEnvironment.getApplication());
        SceneRenderer renderer = (SceneRenderer) engine.getRenderer();
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 720, 1280);
        CrossfadeView view = new CrossfadeView();
        engine.getSceneRoot().addChild(view);
        ShapeNode outgoing = view.getFirstChild();
        ShapeNode incoming = view.getSecondChild();

        view.startWithDuration(1000);
        // One frame is drawn, then the looper clock moves on by the full 1000 ms duration, then
        // one more frame is drawn. The second frame therefore sees the fade's end state: the
        // outgoing alpha at 0 and the incoming alpha at 255.
        renderer.onDrawFrame(null);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        renderer.onDrawFrame(null);
        assertEquals(0f, outgoing.alpha(), 0);
        assertEquals(255f, incoming.alpha(), 0);
    }

    /**
     * Runs an effect from its start state straight to progress 1 on a 1000x2000 shape, so the
     * returned position is where that effect finishes.
     */
    private static Shape2 slidOnce(Effect effect) {
        Shape2 shape = new Shape2(1000, 2000);
        effect.applyStart(shape);
        effect.applyProgress(shape, 1f);
        return shape;
    }

    @Test
    public void theRightDownSlideGoesRightLikeRightUpAndDownLikeLeftDown() {
        // Right-down must end at the same x as right-up and the same y as left-down. The y != 0
        // check stops the y comparison from passing when neither shape moved at all.
        Shape2 rightDown = slidOnce(new DiagonalRightDownEffect());
        assertTrue(rightDown.position().y != 0);
        assertEquals(slidOnce(new DiagonalRightUpEffect()).position().x, rightDown.position().x, 0);
        assertEquals(slidOnce(new DiagonalLeftDownEffect()).position().y, rightDown.position().y, 0);
    }
}
