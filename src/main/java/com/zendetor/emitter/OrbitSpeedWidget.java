/*
 * A particle emitter whose engine is an OrbitParticleEngine, driven by script commands. initEngine
 * creates the engine, installs it as the node and caches it in particleEngine. handle sends the
 * three orbit-speed commands to setters that cast particleEngine back to OrbitParticleEngine and
 * forward the value, and passes every other command to the parent. Plain speed and speed scale
 * also skip the parent and go straight to the cached engine.
 */
package com.zendetor.emitter;

import com.cmcm.gl.engine.c3dengine.particle.OrbitParticleEngine;
import com.zendetor.engine.core.EffectContext;

import theme_engine.script.CommandParser.ParameterObject;

/**
 * 轨道模式的粒子控件
 * 
 */
public class OrbitSpeedWidget extends ParticleEmitter3 {

    private static final String SET_ORBIT_SPEED_Y = "setOrbitSpeedY";
    private static final String SET_ORBIT_SPEED_X = "setOrbitSpeedX";
    private static final String SET_ORBIT_SPEED_Z = "setOrbitSpeedZ";

    public OrbitSpeedWidget(EffectContext effectContext, int width, int height, float density) {
        super(effectContext, width, height, density);
    }

    /**
     * Speed goes straight to particleEngine rather than through the parent implementation.
     */
    @Override
    public void setSpeed(float speed) {
        this.particleEngine.setSpeed(speed);
    }

    @Override
    public void setSpeedScale(float scale) {
        this.particleEngine.setSpeedScale(scale);
    }

    /**
     * particleEngine caches the OrbitParticleEngine created here. The speed setters and the orbit
     * casts below rely on it.
     */
    @Override
    public void initEngine(int width, int height, float density) {
        setNode(com.cmcm.gl.engine.c3dengine.particle.OrbitParticleEngine.create(width, height, density));
        this.particleEngine = ((OrbitParticleEngine) getNode());
    }

    @Override
    public ParameterObject handle(String commandName, ParameterObject... arguments) {
        // The orbit-speed commands leave result null, so only commands handed to the parent can
        // return a value.
        ParameterObject result = null;
        if (SET_ORBIT_SPEED_X.equals(commandName)) {
            // Reads arguments[0].mFValue with no length check, so an orbit-speed command sent with
            // no arguments throws ArrayIndexOutOfBoundsException.
            setOrbitSpeedX(arguments[0].mFValue);
        }else if(SET_ORBIT_SPEED_Y.equals(commandName)){
            setOrbitSpeedY(arguments[0].mFValue);
        }else if(SET_ORBIT_SPEED_Z.equals(commandName)){
            setOrbitSpeedZ(arguments[0].mFValue);
        }else {
            result = super.handle(commandName, arguments);
        }

        return result;
    }

    public void setOrbitSpeedX( float speed) {
        // This cast holds only while particleEngine is still the OrbitParticleEngine assigned in
        // initEngine.
        OrbitParticleEngine effect = (com.cmcm.gl.engine.c3dengine.particle.OrbitParticleEngine) this.particleEngine;
        effect.setOrbitSpeedX(speed);
    }

    public void setOrbitSpeedY(float speed) {
        OrbitParticleEngine effect;
        // Same cast rule as setOrbitSpeedX: particleEngine must still hold the engine from
        // initEngine.
        effect = (com.cmcm.gl.engine.c3dengine.particle.OrbitParticleEngine) this.particleEngine;
        effect.setOrbitSpeedY(speed );
    }

    public void setOrbitSpeedZ(float speed) {
        OrbitParticleEngine effect;
        effect = (com.cmcm.gl.engine.c3dengine.particle.OrbitParticleEngine) this.particleEngine;
        effect.setOrbitSpeedZ(speed );
    }
}
