/*
 * Wraps a particle engine as a textured scene element so that scripts and code can configure it.
 * The constructor builds the engine through initEngine, which stores it both as the element's node
 * and in particleEngine. Every setter then forwards its single value straight to that engine.
 * handle maps script command names to those setters, reading the first argument, and hands any
 * other name to the parent. fromMap applies a parameter map through the parent's applyParams and
 * casts the returned element back.
 */
package com.zendetor.emitter;

import java.util.Map;

import com.cmcm.gl.engine.c3dengine.particle.ParticleEngine;
import com.cmcm.gl.engine.c3dengine.particle.ParticleEngineImpl;
import com.zendetor.engine.core.EffectContext;
import theme_engine.script.CommandParser.ParameterObject;

public class ParticleEmitter3 extends TexturedElement {
    public static final String SURVIVAL_DURATION = "survivalDuration";
    public static final String MAXIMUM = "maximum";
    public static final String SIZE = "size";
    /**
     * Script command names compared in handle with equals, so matching is exact and
     * case-sensitive.
     */
    private static final String SET_SPEED_X = "setSpeedX";
    private static final String SET_PARTICLE_SPEED = "setParticleSpeed";
    private static final String SET_SPEED_RANGE_X = "setSpeedRangeX";
    private static final String SET_SPEED_REVER_X = "setSpeedReverX";
    private static final String SET_SPEED_Y = "setSpeedY";
    private static final String SET_SPEED_RANGE_Y = "setSpeedRangeY";
    private static final String SET_SPEED_REVER_Y = "setSpeedReverY";
    private static final String SET_SPEED_Z = "setSpeedZ";
    private static final String SET_SPEED_RANGE_Z = "setSpeedRangeZ";
    private static final String SET_SPEED_REVER_Z = "setSpeedReverZ";
    private static final String SET_PARTICLE_COLOR = "setParticleColor";

    /**
     * Assigned in initEngine from the node; every setter dereferences it, so it must be set before
     * any of them runs.
     */
    protected ParticleEngine particleEngine;

    /**
     * firstType, secondType and thickness reach ParticleEngineImpl.create unchanged through
     * initEngine.
     */
    public ParticleEmitter3(EffectContext effectContext, int firstType, int secondType, float thickness) {
        super(effectContext);
        this.initEngine(firstType, secondType, thickness);
    }

    /**
     * The cast throws ClassCastException if applyParams returns an element that is not a
     * ParticleEmitter3.
     */
    public static ParticleEmitter3 fromMap(Map source, ParticleEmitter3 instance) {
        return (ParticleEmitter3) TexturedElement.applyParams(source, instance);
    }

    public void setSpeedY(float y) {
        this.particleEngine.setSpeedY(y);
    }

    public void setSpeedReverY(boolean reversed) {
        this.particleEngine.setSpeedReverY(reversed);
    }

    public void setSpeedRangeZ(float range) {
        this.particleEngine.setSpeedRangeZ(range);
    }

    public void setSpeedRangeY(float range) {
        this.particleEngine.setSpeedRangeY(range);
    }

    @Override
    public ParameterObject handle(String methodName, ParameterObject... args) {
        ParameterObject result = null;
        if (SET_SPEED_X.equals(methodName)) {
            this.setSpeedX(args[0].mFValue);
        } else if (SET_SPEED_RANGE_X.equals(methodName)) {
            this.setSpeedRangeX(args[0].mFValue);
        } else if (SET_SPEED_REVER_X.equals(methodName)) {
            this.setSpeedReverX(args[0].mBValue);
        } else if (SET_SPEED_Y.equals(methodName)) {
            this.setSpeedY(args[0].mFValue);
        } else if (SET_SPEED_RANGE_Y.equals(methodName)) {
            this.setSpeedRangeY(args[0].mFValue);
        } else if (SET_SPEED_REVER_Y.equals(methodName)) {
            this.setSpeedReverY(args[0].mBValue);
        } else if (SET_SPEED_Z.equals(methodName)) {
            this.setSpeedZ(args[0].mFValue);
        } else if (SET_SPEED_RANGE_Z.equals(methodName)) {
            this.setSpeedRangeZ(args[0].mFValue);
        } else if (SET_SPEED_REVER_Z.equals(methodName)) {
            this.setSpeedReverZ(args[0].mBValue);
        } else if (SET_PARTICLE_COLOR.equals(methodName)) {
            this.setParticleColor(args[0].mIAValue);
        } else if (SET_PARTICLE_SPEED.equals(methodName)) {
            // The cast truncates toward zero, so 2.9 becomes 2 and -1.5 becomes -1.
            this.setParticleSpeed((int) args[0].mFValue);
        } else {
            // Unknown names fall through to the parent, which decides the result.
            result = super.handle(methodName, args);
        }

        return result;
    }

    public void setSpeed(float speed) {
        this.particleEngine.setSpeed(speed);
    }

    public void setSpeedScale(float scale) {
        this.particleEngine.setSpeedScale(scale);
    }

    public void setSpeedX(float value) {
        this.particleEngine.setSpeedX(value);
    }

    public void setParticleSpeed(int speed) {
        this.particleEngine.setParticleSpeed(speed);
    }

    /**
     * Public, so a second call replaces the node and particleEngine with a newly created engine
     * and runs init on it; settings made on the earlier engine do not carry over.
     */
    public void initEngine(int firstType, int secondType, float thickness) {
        this.setNode(ParticleEngineImpl.create(firstType, secondType, thickness));
        // The engine is registered with the parent first, then read back and cast. Every setter
        // goes through particleEngine, so it must be assigned before init or any setter call.
        this.particleEngine = (ParticleEngineImpl) this.getNode();

        this.particleEngine.init();
    }

    public void setSpeedReverX(boolean parameter) {
        this.particleEngine.setSpeedReverX(parameter);
    }

    public void setParticleColor(int[] color) {
        this.particleEngine.setParticleColor(color);
    }

    public void setSpeedZ(float z) {
        this.particleEngine.setSpeedZ(z);
    }

    public void setSpeedReverZ(boolean reversed) {
        this.particleEngine.setSpeedReverZ(reversed);
    }

    public void setSpeedRangeX(float range) {
        this.particleEngine.setSpeedRangeX(range);
    }

    // The fountain's source box, speeds, colours and rate (FireThemeView).
    public void setMinX(float v) {
        this.particleEngine.setMinX(v);
    }

    public void setMaxX(float v) {
        this.particleEngine.setMaxX(v);
    }

    public void setMinZ(float v) {
        this.particleEngine.setMinZ(v);
    }

    public void setMaxZ(float v) {
        this.particleEngine.setMaxZ(v);
    }

    public void setRandomX(boolean v) {
        this.particleEngine.setRandomX(v);
    }

    public void setRandomZ(boolean v) {
        this.particleEngine.setRandomZ(v);
    }

    public void setSpeedMin(float v) {
        this.particleEngine.setSpeedMin(v);
    }

    public void setSpeedMax(float v) {
        this.particleEngine.setSpeedMax(v);
    }

    public void setOneShot(boolean v) {
        this.particleEngine.setOneShot(v);
    }

    /**
     * Forwards to the same engine method as setParticleColor, so both names have an identical
     * effect.
     */
    public void setColors(int[] colors) {
        this.particleEngine.setParticleColor(colors);
    }

    /**
     * Calls setParticleSpeed on the engine, so the emit count and the setParticleSpeed script
     * command write through the same engine method.
     */
    public void setEmitCount(int count) {
        this.particleEngine.setParticleSpeed(count);
    }
}
