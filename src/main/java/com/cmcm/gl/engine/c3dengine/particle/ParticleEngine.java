package com.cmcm.gl.engine.c3dengine.particle;

/**
 * A fountain: per axis a speed, a random range around it and a reversed flag; setSpeedScale
 * scales all speeds.
 */
public abstract class ParticleEngine extends ParticleNode {
    private final float[] speed = new float[3];
    private final float[] range = new float[3];
    private final boolean[] reversed = new boolean[3];
    private float speedScale = 1f;
    // The source box particles start in (a point unless random), the rising speed range, and
    // whether the fountain stops after its first emit.
    private float minX;
    private float maxX;
    private float minZ;
    private float maxZ;
    private boolean randomX;
    private boolean randomZ;
    private boolean oneShot;
    private float speedMin;
    private float speedMax;

    protected ParticleEngine(int maximum, int lifetime, float size) {
        super(maximum, size, Math.max(1, maximum * 16 / Math.max(16, lifetime)), lifetime, 0);
    }

    private void apply(int axis) {
        float v = speed[axis] * speedScale * (reversed[axis] ? -1 : 1);
        float r = range[axis] * speedScale;
        if (axis == 0) {
            setSpeedX(v - r, v + r, false);
        } else if (axis == 1) {
            setSpeedY(v - r, v + r, false);
        } else {
            setSpeedZ(v - r, v + r, false);
        }
    }

    public void setSpeedX(float v) {
        speed[0] = v;
        apply(0);
    }

    public void setSpeedY(float v) {
        speed[1] = v;
        apply(1);
    }

    public void setSpeedZ(float v) {
        speed[2] = v;
        apply(2);
    }

    public void setSpeedRangeX(float v) {
        range[0] = v;
        apply(0);
    }

    public void setSpeedRangeY(float v) {
        range[1] = v;
        apply(1);
    }

    public void setSpeedRangeZ(float v) {
        range[2] = v;
        apply(2);
    }

    public void setSpeedReverX(boolean v) {
        reversed[0] = v;
        apply(0);
    }

    public void setSpeedReverY(boolean v) {
        reversed[1] = v;
        apply(1);
    }

    public void setSpeedReverZ(boolean v) {
        reversed[2] = v;
        apply(2);
    }

    public void setSpeedScale(float scale) {
        speedScale = scale;
        apply(0);
        apply(1);
        apply(2);
    }

    /** Sets the speed along every axis's direction of travel (y), keeping x and z. */
    public void setSpeed(float v) {
        setSpeedY(v);
    }

    public void setParticleColor(int[] colors) {
        setColors(colors);
    }

    /** Particles emitted a frame. */
    public void setParticleSpeed(int perFrame) {
        rate = perFrame;
    }

    public void setMinX(float v) {
        minX = v;
    }

    public void setMaxX(float v) {
        maxX = v;
    }

    public void setMinZ(float v) {
        minZ = v;
    }

    public void setMaxZ(float v) {
        maxZ = v;
    }

    public void setRandomX(boolean v) {
        randomX = v;
    }

    public void setRandomZ(boolean v) {
        randomZ = v;
    }

    public void setOneShot(boolean v) {
        oneShot = v;
    }

    public void setSpeedMin(float v) {
        speedMin = v;
        setSpeedY((speedMin + speedMax) / 2);
        setSpeedRangeY((speedMax - speedMin) / 2);
    }

    public void setSpeedMax(float v) {
        speedMax = v;
        setSpeedMin(speedMin);
    }

    /** Each particle starts at its own point of the source box. */
    @Override
    public void emit(float x, float y, float z, int amount) {
        for (int i = 0; i < amount; i++) {
            float px = randomX ? minX + (float) Math.random() * (maxX - minX) : minX;
            float pz = randomZ ? minZ + (float) Math.random() * (maxZ - minZ) : minZ;
            super.emit(x + px, y, z + pz, 1);
        }
        if (oneShot) {
            rate = 0;
        }
    }
}
