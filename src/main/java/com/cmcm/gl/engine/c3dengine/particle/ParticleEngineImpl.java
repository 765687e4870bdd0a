/*
 * Makes the abstract fountain engine instantiable, passing maximum, lifetime and size unchanged to
 * ParticleEngine.
 */
package com.cmcm.gl.engine.c3dengine.particle;

/**
 * The plain fountain engine.
 */
public class ParticleEngineImpl extends ParticleEngine {
    protected ParticleEngineImpl(int maximum, int lifetime, float size) {
        super(maximum, lifetime, size);
    }

    /**
     * Factory equal to calling the protected constructor.
     */
    public static ParticleEngineImpl create(int maximum, int lifetime, float size) {
        return new ParticleEngineImpl(maximum, lifetime, size);
    }
}
