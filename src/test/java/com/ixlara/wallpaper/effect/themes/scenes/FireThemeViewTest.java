/*
 * Drives FireThemeView through FireSceneHost at 1080x1920 with the fire_theme test resources,
 * checking four behaviours in one run. The fountain's first frame shows 20 particles, and a page
 * offset of 0.25 turns the root group to 90 degrees over 60 frames. A touch move places the light
 * beam relative to the screen centre. The effect-start and effect-end callbacks switch the
 * fountain between 100 and 20 particles a frame.
 */
package com.ixlara.wallpaper.effect.themes.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.c3dengine.particle.Billboard;
import com.cmcm.gl.engine.c3dengine.particle.ParticleGroupBase;
import com.cmcm.gl.engine.c3dengine.particle.ParticleNode;
import com.zendetor.engine.core.EffectContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FireThemeViewTest {

    /**
     * Counts the group's billboards that are visible; the node must be a ParticleGroupBase or the
     * cast throws ClassCastException.
     */
    private static int visible(SceneNode node) {
        ParticleGroupBase group = (ParticleGroupBase) node;
        int n = 0;
        for (int i = 0; i < group.getCount(); i++) {
            n += group.getBillboard(i).isVisible() ? 1 : 0;
        }
        return n;
    }

    @Test
    public void fireSceneSpinsWithThePageOffsetMovesTheLightOnTouchAndSwitchesEmitterPresets() throws Exception {
        String themeDir = new File(getClass().getResource("/fire_theme").toURI()).getPath();
        FireSceneHost host = new FireSceneHost(RuntimeEnvironment.getApplication(), themeDir, 1080, 1920);
        FireThemeView scene = host.scene;
        host.frame();
        assertEquals(20, visible(scene.particles.getNode()));

        scene.onOffsetsChanged(0.25f, 0);
        for (int i = 0; i < 60; i++) {
            host.frame();
        }
        // Sixty frames let the turn settle: a page offset of 0.25 gives 90 degrees, a quarter
        // turn, within half a degree.
        assertEquals(90, scene.rootGroup.getRotation().y, 0.5);

        // A touch moving to 100px right of and 200px above the centre starts the beam there.
        host.context.getTouchManager().dispatch(EffectContext.TOUCH_MOVE, 640, 760);
        // The screen centre is (540, 960), so the touch at (640, 760) is 100 right and 200 up; the
        // asserted position has y growing upward.
        Billboard beam = ((ParticleGroupBase) scene.lightBeam.getNode()).getBillboard(0);
        assertTrue(beam.isVisible());
        assertEquals(100, beam.position.x, 0.01);
        assertEquals(200, beam.position.y, 0.01);

        // The desktop effect turns the fountain up (100 a frame) and back down (20 a frame).
        ParticleNode fountain = (ParticleNode) scene.particles.getNode();
        host.context.getCallbackRegistry().notifyEffectStart();
        fountain.reset();
        host.frame();
        assertEquals(100, visible(fountain));
        host.context.getCallbackRegistry().notifyEffectEnd();
        fountain.reset();
        host.frame();
        assertEquals(20, visible(fountain));
    }
}
