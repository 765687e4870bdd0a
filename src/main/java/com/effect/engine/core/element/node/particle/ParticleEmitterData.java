/*
 * Simulates a pool of point particles, one slot per vertex, with STRIDE floats per slot in the
 * state array. apply sizes the pool, capped by the points buffer's capacity, and marks every slot
 * dead; start or startBoosting turns emission on. Each onDrawStart call spawns particles into dead
 * slots, adds gravity to each live particle's velocity and moves it, retires those past their life
 * or off screen, and writes position and a faded, colour-mixed RGBA into the node's vertex
 * buffers. The setters only store values: those the simulation reads are taken at spawn time or
 * every frame, except maxParticles, which counts only at apply.
 */
package com.effect.engine.core.element.node.particle;

import android.os.SystemClock;

import com.cmcm.gl.engine.c3dengine.GLUtils.DensityUtil;
import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.render.RenderType;
import com.cmcm.gl.engine.types.Color2;

import java.util.Random;

/**
 * A 2D particle effect drawn as points. Once started, every generatorInterval frames
 * emitterParticleCount particles (or generatorPercentagePerFrame of the maximum) start at a random
 * point of the start box with a random start speed; they fall by the gravity, drift by the
 * floating speed, fade in and out (times in frames) from the start alpha while the colour goes
 * from the start to the end colour, and die after their lifespan (frames, +- lifeVariance).
 * Settings take effect at apply(); the type names the kind of effect ("halo" by default).
 */
public class ParticleEmitterData extends SceneNode {
    private final Random random = new Random();
    private float absAngularSpeedX;
    private float absAngularSpeedXVariance;
    private float absAngularSpeedY;
    private float absAngularSpeedYVariance;
    private float absAngularSpeedZ;
    private float absAngularSpeedZVariance;
    private boolean crossFlip;
    private boolean disappearedIfOutOfScreen;
    private int emitterParticleCount = 1;
    /**
     * -1 is 0xFFFFFFFF, so the default end colour is opaque white.
     */
    private Color2 endColor = new Color2(-1);
    private float endSizeScale;
    private float endSizeScaleVariance;
    private int fadingInAnimationTime;
    private int fadingOutAnimationTime;
    private float floatingSpeedX;
    private float floatingSpeedXVariance;
    private float floatingSpeedY;
    private float floatingSpeedYVariance;
    /**
     * With the default of 1, a batch is emitted on every frame while generatorPercentagePerFrame
     * is 0.
     */
    private int generatorInterval = 1;
    /**
     * Any value above 0 overrides generatorInterval and emitterParticleCount, and emits a share of
     * the pool on every frame.
     */
    private float generatorPercentagePerFrame;
    private float gravityX;
    private float gravityY;
    private float gravityZ;
    private float height;
    private float heightVariance;
    private float lifeVariance;
    /**
     * Frames a particle lives before lifeVariance is applied.
     */
    private int lifespan = 60;
    private int maxParticles = 0;
    private boolean squareSize;
    private int startAlphaMax = 255;
    private int startAlphaMin = 255;
    /**
     * Opaque white by default, like endColor.
     */
    private Color2 startColor = new Color2(-1);
    private float startPositionXMax;
    private float startPositionXMin;
    private float startPositionYMax;
    private float startPositionYMin;
    private float startPositionZMax;
    private float startPositionZMin;
    private float startRotationMax;
    private float startRotationMin;
    private float startSizeScale;
    private float startSizeScaleVariance;
    private float startSpeedXMax;
    private float startSpeedXMin;
    private float startSpeedYMax;
    private float startSpeedYMin;
    private float startSpeedZMax;
    private float startSpeedZMin;
    private boolean textureDoubleSide;
    private String type;
    private float width;
    private float widthVariance;
    /**
     * Empty until apply sizes it, so a node that has not run apply has no slots and onDrawStart
     * does nothing.
     */
    private float[] state = new float[0];
    /**
     * Number of slots whose age is at least 0. spawn and onDrawStart keep it in step, and
     * killAllParticles resets it.
     */
    private int alive;
    private boolean running;
    /**
     * Counts onDrawStart calls, including those made while not running. generatorInterval is
     * checked against it.
     */
    private int frame;

    /**
     * The first super argument is kept at 1 or more even when maxParticles is 0. The closing apply
     * builds the store with every slot dead and emission off.
     */
    public ParticleEmitterData(String type, int maxParticles) {
        super(Math.max(1, maxParticles), 0);
        this.type = type;
        this.maxParticles = maxParticles;
        renderType(RenderType.POINTS);
        apply();
    }

    public void setAbsAngularSpeedX(float value) {
        absAngularSpeedX = value;
    }

    public void setAbsAngularSpeedXVariance(float value) {
        absAngularSpeedXVariance = value;
    }

    public void setAbsAngularSpeedY(float value) {
        absAngularSpeedY = value;
    }

    public void setAbsAngularSpeedYVariance(float value) {
        absAngularSpeedYVariance = value;
    }

    public void setAbsAngularSpeedZ(float value) {
        absAngularSpeedZ = value;
    }

    public void setAbsAngularSpeedZVariance(float value) {
        absAngularSpeedZVariance = value;
    }

    public void setCrossFlip(boolean value) {
        crossFlip = value;
    }

    public void setDisappearedIfOutOfScreen(boolean value) {
        disappearedIfOutOfScreen = value;
    }

    /**
     * Only read when generatorPercentagePerFrame is 0 or less.
     */
    public void setEmitterParticleCount(int value) {
        emitterParticleCount = value;
    }

    /**
     * The reference is stored, and mix reads its fields every frame, so later changes to the same
     * Color2 show up in live particles.
     */
    public void setEndColor(Color2 value) {
        endColor = value;
    }

    public void setEndSizeScale(float value) {
        endSizeScale = value;
    }

    public void setEndSizeScaleVariance(float value) {
        endSizeScaleVariance = value;
    }

    public void setFadingInAnimationTime(int value) {
        fadingInAnimationTime = value;
    }

    public void setFadingOutAnimationTime(int value) {
        fadingOutAnimationTime = value;
    }

    public void setFloatingSpeedX(float value) {
        floatingSpeedX = value;
    }

    public void setFloatingSpeedXVariance(float value) {
        floatingSpeedXVariance = value;
    }

    public void setFloatingSpeedY(float value) {
        floatingSpeedY = value;
    }

    public void setFloatingSpeedYVariance(float value) {
        floatingSpeedYVariance = value;
    }

    public void setGeneratorInterval(int value) {
        generatorInterval = value;
    }

    public void setGeneratorPercentagePerFrame(float value) {
        generatorPercentagePerFrame = value;
    }

    public void setGravityX(float value) {
        gravityX = value;
    }

    public void setGravityY(float value) {
        gravityY = value;
    }

    public void setGravityZ(float value) {
        gravityZ = value;
    }

    public void setHeight(float value) {
        height = value;
    }

    public void setHeightVariance(float value) {
        heightVariance = value;
    }

    public void setLifeVariance(float value) {
        lifeVariance = value;
    }

    public void setLifespan(int value) {
        lifespan = value;
    }

    /**
     * Only takes effect at the next apply, which also kills every particle and stops emission.
     */
    public void setMaxParticles(int value) {
        maxParticles = value;
    }

    public void setSquareSize(boolean value) {
        squareSize = value;
    }

    public void setStartAlphaMax(int value) {
        startAlphaMax = value;
    }

    public void setStartAlphaMin(int value) {
        startAlphaMin = value;
    }

    public void setStartColor(Color2 value) {
        startColor = value;
    }

    public void setStartPositionXMax(float value) {
        startPositionXMax = value;
    }

    public void setStartPositionXMin(float value) {
        startPositionXMin = value;
    }

    public void setStartPositionYMax(float value) {
        startPositionYMax = value;
    }

    public void setStartPositionYMin(float value) {
        startPositionYMin = value;
    }

    public void setStartPositionZMax(float value) {
        startPositionZMax = value;
    }

    public void setStartPositionZMin(float value) {
        startPositionZMin = value;
    }

    public void setStartRotationMax(float value) {
        startRotationMax = value;
    }

    public void setStartRotationMin(float value) {
        startRotationMin = value;
    }

    public void setStartSizeScale(float value) {
        startSizeScale = value;
    }

    public void setStartSizeScaleVariance(float value) {
        startSizeScaleVariance = value;
    }

    public void setStartSpeedXMax(float value) {
        startSpeedXMax = value;
    }

    public void setStartSpeedXMin(float value) {
        startSpeedXMin = value;
    }

    public void setStartSpeedYMax(float value) {
        startSpeedYMax = value;
    }

    public void setStartSpeedYMin(float value) {
        startSpeedYMin = value;
    }

    public void setStartSpeedZMax(float value) {
        startSpeedZMax = value;
    }

    public void setStartSpeedZMin(float value) {
        startSpeedZMin = value;
    }

    public void setTextureDoubleSide(boolean value) {
        textureDoubleSide = value;
    }

    public void setType(String value) {
        type = value;
    }

    public void setWidth(float value) {
        width = value;
    }

    public void setWidthVariance(float value) {
        widthVariance = value;
    }

    /** Takes the settings: the particle store is rebuilt for maxParticles, all dead. */
    public void apply() {
        // Example: maxParticles 500 with a points capacity of 100 gives 100 slots.
        int count = Math.min(maxParticles, vertices().points().capacity());
        if (state.length != count * STRIDE) {
            // A new array holds zeros, and age 0 means alive, so the killAllParticles call below
            // is what marks the new slots dead.
            state = new float[count * STRIDE];
            while (vertices().size() < count) {
                vertices().addVertex(0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0);
            }
        }
        // Runs even when the size is unchanged, so apply always clears the pool and sets running
        // to false.
        killAllParticles(true);
    }

    public void start() {
        running = true;
    }

    /** Every dead particle starts at once. */
    public void startBoosting() {
        running = true;
        // spawn refuses live slots, so only dead ones start here.
        for (int i = 0; i < state.length / STRIDE; i++) {
            spawn(i);
        }
    }

    /** Kills every particle; with stop set no more are made until start. */
    public void killAllParticles(boolean stop) {
        for (int i = 0; i < state.length; i += STRIDE) {
            // Age -1 marks a dead slot. The vertex colour is zeroed, alpha included.
            state[i + AGE] = -1;
            vertices().colors().set(i / STRIDE, 0, 0, 0, 0);
        }
        alive = 0;
        // With stop false, running keeps its value, so a running emitter refills the pool on the
        // next frame.
        if (stop) {
            running = false;
        }
    }

    public void drawContent() {
    }

    /**
     * Slot layout: 0 age in frames (-1 dead), 1 life in frames, 2..4 position x, y, z, 5..7
     * velocity x, y, z, 8 start alpha as 0..1.
     */
    private static final int STRIDE = 9;
    private static final int AGE = 0;
    private static final int LIFE = 1;

    /**
     * Example: range(10, 20) with nextFloat 0.25 gives 12.5. If min is above max the result still
     * lies between them.
     */
    private float range(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }

    private boolean spawn(int i) {
        int at = i * STRIDE;
        // Returns false for a live slot so callers count only real spawns.
        if (state[at + AGE] >= 0) {
            return false;
        }
        state[at + AGE] = 0;
        // Example: lifespan 60 with lifeVariance 10 gives a life between 50 and 70. The floor of 1
        // keeps the division by life in onDrawStart away from zero.
        state[at + LIFE] = Math.max(1, lifespan + range(-lifeVariance, lifeVariance));
        state[at + 2] = range(startPositionXMin, startPositionXMax);
        state[at + 3] = range(startPositionYMin, startPositionYMax);
        state[at + 4] = range(startPositionZMin, startPositionZMax);
        // X and Y speeds add the floating speed plus its own random variance to the random start
        // speed. Z has no floating term.
        state[at + 5] = range(startSpeedXMin, startSpeedXMax) + range(-floatingSpeedXVariance, floatingSpeedXVariance) + floatingSpeedX;
        state[at + 6] = range(startSpeedYMin, startSpeedYMax) + range(-floatingSpeedYVariance, floatingSpeedYVariance) + floatingSpeedY;
        state[at + 7] = range(startSpeedZMin, startSpeedZMax);
        // Defaults 255 and 255 give 1.0.
        state[at + 8] = range(startAlphaMin, startAlphaMax) / 255f;
        alive++;
        return true;
    }

    @Override
    public void onDrawStart() {
        int count = state.length / STRIDE;
        if (running && count > 0) {
            // Example: 200 slots at 0.02 give 4 per frame, and any positive share gives at least
            // 1. Otherwise a batch comes on frames 0, 3, 6, … when the interval is 3; Math.max
            // keeps an interval of 0 or less from dividing by zero.
            int toMake = generatorPercentagePerFrame > 0 ? Math.max(1, (int) (count * generatorPercentagePerFrame))
                    : frame % Math.max(1, generatorInterval) == 0 ? emitterParticleCount : 0;
            // Fills the lowest dead slots first. If fewer are dead than toMake, the rest is
            // dropped.
            for (int i = 0; i < count && toMake > 0; i++) {
                if (spawn(i)) {
                    toMake--;
                }
            }
        }
        frame++;
        for (int i = 0; i < count; i++) {
            int at = i * STRIDE;
            float age = state[at + AGE];
            if (age < 0) {
                continue;
            }
            // Velocity gets gravity before position moves. With vy 0 and gravityY -0.5, y goes
            // -0.5, then -1.5.
            state[at + 5] += gravityX;
            state[at + 6] += gravityY;
            state[at + 7] += gravityZ;
            state[at + 2] += state[at + 5];
            state[at + 3] += state[at + 6];
            state[at + 4] += state[at + 7];
            // Age goes up after the move, so the first drawn frame has age 1.
            age = ++state[at + AGE];
            // Coordinates are tested by absolute value against DensityUtil.halfWidth and
            // halfHeight, so the origin is taken as the screen centre.
            boolean out = disappearedIfOutOfScreen && (Math.abs(state[at + 2]) > DensityUtil.halfWidth
                    || Math.abs(state[at + 3]) > DensityUtil.halfHeight);
            // With a life of 60 the particle is drawn at ages 1 to 60 and dies at 61.
            if (age > state[at + LIFE] || out) {
                state[at + AGE] = -1;
                alive--;
                vertices().colors().set(i, 0, 0, 0, 0);
                continue;
            }
            // Fraction of life used, running from near 0 to 1. It drives the colour mix.
            float t = age / state[at + LIFE];
            float a = state[at + 8];
            if (fadingInAnimationTime > 0 && age < fadingInAnimationTime) {
                // Example: fade-in 10 at age 5 halves the alpha.
                a *= age / fadingInAnimationTime;
            }
            float left = state[at + LIFE] - age;
            if (fadingOutAnimationTime > 0 && left < fadingOutAnimationTime) {
                // Example: life 60, age 55, fade-out 10 leaves 5 frames, so the alpha is halved.
                // It can stack with the fade-in.
                a *= left / fadingOutAnimationTime;
            }
            vertices().points().set(i, state[at + 2], state[at + 3], state[at + 4]);
            vertices().colors().set(i, mix(startColor.r, endColor.r, t), mix(startColor.g, endColor.g, t),
                    mix(startColor.b, endColor.b, t), a);
        }
    }

    /**
     * Example: from 255 to 0 at t 0.25 gives 191.25, divided by 255 to give 0.75.
     */
    private static float mix(int from, int to, float t) {
        return (from + (to - from) * t) / 255f;
    }
}
