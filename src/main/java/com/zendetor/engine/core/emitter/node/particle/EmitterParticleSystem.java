package com.zendetor.engine.core.emitter.node.particle;

import com.cmcm.gl.engine.c3dengine.particle.ParticleNode;

/**
 * Falling lines: particles of the given width travel length pixels over their life, downward,
 * createSpeed a frame after a first burst of initCount, at particleAlpha (0..255).
 */
public class EmitterParticleSystem extends ParticleNode {

    public EmitterParticleSystem(int maximum, int initCount, float width, float length, int createSpeed,
                                 float particleAlpha) {
        super(maximum, width, createSpeed, 1000, initCount);
        float speed = length / (1000 / 16f);
        setSpeedX(-speed / 4, speed / 4, false);
        setSpeedY(-speed, -speed / 2, false);
        alpha(particleAlpha);
    }
}
