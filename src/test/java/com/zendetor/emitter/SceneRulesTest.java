/*
 * Checks scene rules of the effect engine under Robolectric. An animator set runs its animations
 * in order and repeats. A cloth keeps its locked corner and its link lengths. Killed particles go
 * transparent on the next draw. Drawing a group leaves the matrix stack where it was. Time moves
 * only through advance, which idles the paused main looper for a span, and each updateAnimators
 * call then applies the time that has passed.
 */
package com.zendetor.emitter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cmcm.gl.engine.c3dengine.effects.cloth.physics.ClothPhysics;
import com.cmcm.gl.engine.c3dengine.effects.cloth.point.ClothPoint;
import com.cmcm.gl.engine.matrix.MatrixState;
import com.cmcm.gl.engine.types.buffers.ColorBuffer;
import com.zendetor.effect.core.emitter.animation.AnimationHandle;
import com.zendetor.effect.core.emitter.animation.AnimatorSet;
import com.zendetor.engine.core.EffectContext;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptEngine;

@RunWith(RobolectricTestRunner.class)
public class SceneRulesTest {
    private final EffectContext mCtx = new EffectContext(RuntimeEnvironment.getApplication(), new ScriptEngine(), "/none");

    /**
     * Moves the main looper's clock forward by ms and runs whatever falls due; the timing test
     * relies on animators measuring elapsed time by this clock.
     */
    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void timingAnimationsRunInTurnAndRepeat() {
        SceneGroup target = new SceneGroup(mCtx);
        // The set runs its handles one after another and repeats once. The assertions show
        // Translate adding 100 to x over 100 ms and Rotate turning 90 about z over 100 ms.
        AnimatorSet set = new AnimatorSet(new ArrayList(Arrays.asList(
                AnimationHandle.create("Translate", "100 0 0 100"),
                AnimationHandle.create("Rotate", "0 0 90 100"))), 1);
        target.addAnimator(set);
        target.updateAnimators();
        advance(50);
        target.updateAnimators();
        // Halfway through the move, x is about 50, within 1.
        assertEquals(50f, target.getPosition().x, 1f);
        advance(60);
        target.updateAnimators(); // the move ends at 100
        target.updateAnimators(); // the turn starts
        advance(100);
        target.updateAnimators();
        // Both animations have finished: x stays at 100 while z reaches 90.
        assertEquals(100f, target.getPosition().x, 0.01f);
        assertEquals(90f, target.getRotation().z, 0.01f);
        advance(1);
        target.updateAnimators(); // repeated once: the move goes on from where it is
        advance(100);
        target.updateAnimators();
        // The repeated move adds another 100 on top of the first, so x = 100 + 100 = 200.
        assertEquals(200f, target.getPosition().x, 0.01f);
    }

    @Test
    public void clothKeepsItsLockedCornersAndItsLinkLengths() {
        ClothPhysics cloth = new ClothPhysics(0.7f, 4f);
        // A 2 by 2 grid of four points 10 apart. Point 0 sits at the origin and is the one locked
        // below.
        cloth.setGrid(new float[][]{{0, 0, 0}, {10, 0, 0}, {0, 10, 0}, {10, 10, 0}}, 1);
        ClothPoint locked = cloth.getPoints().get(0);
        locked.movableX = locked.movableY = locked.movableZ = false;
        cloth.setForceX(1f);
        for (int i = 0; i < 50; i++) {
            cloth.step();
        }
        // With all three axes locked, point 0 keeps x = 0 exactly despite the force and 50 steps.
        assertEquals(0f, locked.x, 0f);
        ClothPoint free = cloth.getPoints().get(1);
        // The link from the locked corner to point 1 keeps its rest length of 10, within 1.
        assertEquals(10f, Math.hypot(free.x - locked.x, free.y - locked.y), 1f);
        // Point 3 starts at y = 10, so a changed y shows the steps moved the free points.
        assertNotEquals(10f, cloth.getPoints().get(3).y, 0.1f);
    }

    @Test
    public void killedParticlesVanishAtOnce() {
        ParticleEffectItem particles = new ParticleEffectItem(mCtx, "halo", 5);
        ColorBuffer colors = particles.getNode().vertices().colors();
        particles.handle(ParticleEffectItem.START_BOOSTING);
        particles.dispatchDraw();
        // Component 3 of vertex 0's color is its alpha, fully opaque after boosting and one draw.
        assertEquals(1f, colors.get(0, 3), 0f);
        // Killing with a true parameter clears every particle, so all 5 alphas are 0 after the
        // next draw.
        particles.handle(ParticleEffectItem.KILL_ALL_PARTICLE_ITEMS, new ParameterObject(true));
        particles.dispatchDraw();
        for (int i = 0; i < 5; i++) {
            assertEquals(0f, colors.get(i, 3), 0f);
        }
    }

    @Test
    public void groupsLeaveTheMatrixStackAsTheyFoundIt() {
        SceneGroup group = new SceneGroup(mCtx);
        group.addChild(new SceneGroup(mCtx));
        // Draws once visible and once at alpha 0; each pass must pop as many matrices as it
        // pushes.
        int before = MatrixState.stackOffset;
        group.dispatchDraw();
        group.setAlpha(0f);
        group.dispatchDraw();
        assertEquals(before, MatrixState.stackOffset);
    }
}
