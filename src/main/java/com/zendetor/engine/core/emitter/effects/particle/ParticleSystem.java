package com.zendetor.engine.core.emitter.effects.particle;

import com.cmcm.gl.engine.c3dengine.particle.ParticleNode;

/**
 * A spiral: particles leave the centre (centerX, centerY) outward at up to force pixels a frame
 * while the whole system turns, createSpeed a frame after a first burst of initCount.
 */
public class ParticleSystem extends ParticleNode {
    private final float turn;

    public ParticleSystem(int maximum, float size, int lifespan, float force, float centerX, float centerY,
                          int createSpeed, int initCount) {
        super(maximum, size, createSpeed, lifespan, initCount);
        emitX = centerX;
        emitY = centerY;
        setSpeedX(-force, force, false);
        setSpeedY(-force, force, false);
        turn = force;
    }

    @Override
    public void onDrawStart() {
        rotation().z = (rotation().z + turn) % 360;
        super.onDrawStart();
    }
}
