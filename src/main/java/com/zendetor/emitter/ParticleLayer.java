/*
 * A textured element whose node is a particle system built from the constructor's counts, center,
 * size, lifespan and speed. Its script handler adds a reset command that restarts the system,
 * handles texture itself and passes any other command to TexturedElement.
 */
package com.zendetor.emitter;

import com.cmcm.gl.engine.c3dengine.particle.ParticleNode;
import com.zendetor.engine.core.EffectContext;
import com.zendetor.engine.core.emitter.effects.particle.ParticleSystem;

import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

public class ParticleLayer extends TexturedElement {
    public static final String KEY_CENTER_X = "centerX";
    public static final String KEY_CENTER_Y = "centerY";
    public static final String KEY_CENTER_Z = "centerZ";
    public static final String KEY_SIZE = "size";
    public static final String KEY_CREATE_SPEED = "createSpeed";
    public static final String KEY_LIFESPAN = "lifespan";
    public static final String KEY_INIT_COUNT = "initcount";
    public static final String KEY_MAXIMUM = "maximum";
    public static final String KEY_FORCE = "force";
    private static final String KEY_RESET = "reset";
    private ParticleSystem system;
    protected ParticleNode particles;

    public ParticleLayer(EffectContext ctx, int initCount, float centerX, int size, float centerY, float centerZ, float lifespan, int createSpeed, int start) {
        super(ctx);
        // The arguments reach ParticleSystem in the constructor's own order, with size between
        // centerX and centerY.
        system = new ParticleSystem(initCount, centerX, size, centerY, centerZ, lifespan, createSpeed, start);
        setNode(system);
    }

    public static ParticleLayer applyParams(Map map, ParticleLayer layer) {
        // Only the generic scene and texture keys apply here, and the cast holds because the same
        // object comes back.
        return (ParticleLayer)TexturedElement.applyParams(map, layer);
    }

    @Override
    public ParameterObject handle(String func, ParameterObject... params) {
        ParameterObject result = null;
        if (KEY_RESET.equals(func)) {
            system.reset();
        } else if (TexturedElement.KEY_TEXTURE.equals(func)) {
            setTexture(params[0].mSValue);
        } else {
            result = super.handle(func, params);
        }
        return result;
    }
}
