package com.cmcm.gl.engine.c3dengine.particle;

import com.cmcm.gl.engine.c3dengine.GLUtils.DensityUtil;

import java.util.ArrayList;

/**
 * A particle group whose particles start with random velocities from per-axis ranges, live for
 * duration, and take their colours from a palette.
 */
public class ParticleEmitterBase extends ParticleGroupBase {
    protected int[] palette = new int[]{0xffffffff};
    protected ArrayList particles = new ArrayList();
    protected final Range velocityX = new Range();
    protected final Range velocityY = new Range();
    protected final Range velocityZ = new Range();
    /** Particle life in ms (at 16 ms a frame). */
    protected int duration = 1000;

    /** A random value between min and max. */
    protected static class Range {
        float min;
        float max;

        void set(float min, float max) {
            this.min = min;
            this.max = max;
        }

        public float getValue() {
            return min + (float) Math.random() * (max - min);
        }
    }

    public ParticleEmitterBase(int count, boolean lookAtCamera) {
        super(count, lookAtCamera);
    }

    private static float scaled(float value, boolean inDp) {
        return inDp ? value * DensityUtil.density : value;
    }

    /** Speeds in pixels a frame; with inDp set they are given in dp. */
    public void setSpeedX(float min, float max, boolean inDp) {
        velocityX.set(scaled(min, inDp), scaled(max, inDp));
    }

    public void setSpeedY(float min, float max, boolean inDp) {
        velocityY.set(scaled(min, inDp), scaled(max, inDp));
    }

    public void setSpeedZ(float min, float max, boolean inDp) {
        velocityZ.set(scaled(min, inDp), scaled(max, inDp));
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setColors(int[] colors) {
        palette = colors;
    }

    /** Makes every particle idle, ready to be emitted. */
    public void init() {
        for (int i = 0; i < particles.size(); i++) {
            ((Particle) particles.get(i)).setAlive(false);
        }
        invalidate();
    }
}
