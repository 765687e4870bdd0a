/*
 * Puts an EmitterParticleSystem node behind a textured element, passing the constructor arguments
 * straight to it. The element handles a "reset" command that restarts the system, and every other
 * command goes to TexturedElement.
 */
package com.zendetor.emitter;

import com.cmcm.gl.engine.c3dengine.particle.ParticleNode;
import com.zendetor.engine.core.EffectContext;
import com.zendetor.engine.core.emitter.node.particle.EmitterParticleSystem;

import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

public class ParticleEmitter2 extends TexturedElement {
    public static final String KEY_CREATE_SPEED = "createSpeed";
    public static final String KEY_INIT_COUNT = "initcount";
    public static final String KEY_LENGTH = "length";
    public static final String KEY_MAXIMUM = "maximum";
    public static final String KEY_PARTICLE_ALPHA = "particleAlpha";
    private static final String KEY_RESET = "reset";
    public static final String KEY_WIDTH = "width";
    protected ParticleNode emitter;

    public ParticleEmitter2(EffectContext engine, int maximum, int initCount, float particleAlpha, float length, int createSpeed, float width) {
        super(engine);
        setNode(new EmitterParticleSystem(maximum, initCount, particleAlpha, length, createSpeed, width));
        // The field is typed as ParticleNode but holds the EmitterParticleSystem, so handle casts
        // it back to call reset.
        this.emitter = (EmitterParticleSystem) getNode();
    }

    public static ParticleEmitter2 fromMap(Map map, ParticleEmitter2 reuse) {
        // The result of applyParams is cast, so anything other than a ParticleEmitter2 throws
        // ClassCastException.
        return (ParticleEmitter2) TexturedElement.applyParams(map, reuse);
    }

    @Override
    public ParameterObject handle(String cmd, ParameterObject... params) {
        if (KEY_RESET.equals(cmd)) {
            ((EmitterParticleSystem) this.emitter).reset();
            // Reset returns here without reaching super.handle.
            return null;
        }
        return super.handle(cmd, params);
    }
}
