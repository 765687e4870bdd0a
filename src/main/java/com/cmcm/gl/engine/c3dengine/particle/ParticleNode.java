package com.cmcm.gl.engine.c3dengine.particle;

/**
 * An emitter that keeps emitting: each frame rate particles start at the emitter point
 * (emitX, emitY, emitZ), with speeds of the base ranges.
 */
public class ParticleNode extends ParticleEmitter2 {
    protected int rate;
    protected float emitX;
    protected float emitY;
    protected float emitZ;
    private final int initCount;
    private boolean started;

    public ParticleNode(int maximum, float size, int perFrame, int lifetime, int initCount) {
        super(Math.max(1, maximum), size, Math.max(1, Math.max(perFrame, initCount)), lifetime);
        this.rate = perFrame;
        this.initCount = initCount;
    }

    /** Kills every particle; the initial burst comes again on the next frame. */
    public void reset() {
        init();
        started = false;
    }

    @Override
    public void onDrawStart() {
        if (!started) {
            started = true;
            if (initCount > 0) {
                emit(emitX, emitY, emitZ, initCount);
            }
        }
        if (rate > 0) {
            emit(emitX, emitY, emitZ, rate);
        }
        super.onDrawStart();
    }
}
