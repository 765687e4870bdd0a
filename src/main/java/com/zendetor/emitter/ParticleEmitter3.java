package com.zendetor.emitter;

import java.util.Map;

import com.cmcm.gl.engine.c3dengine.particle.ParticleEngine;
import com.cmcm.gl.engine.c3dengine.particle.ParticleEngineImpl;
import com.zendetor.engine.core.EffectContext;
import theme_engine.script.CommandParser.ParameterObject;

/**
 * Script-driven emitter that forwards its speed and color settings to a ParticleEngine created in
 * the constructor.
 */
public class ParticleEmitter3 extends TexturedElement {
    public static final String SURVIVAL_DURATION = "survivalDuration";
    public static final String MAXIMUM = "maximum";
    public static final String SIZE = "size";
    /**
     * Command names must match the script text exactly, including the "Rever" spelling.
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

    protected ParticleEngine engine2;

    public ParticleEmitter3(EffectContext effectContext, int firstType, int secondType, float thickness) {
        super(effectContext);
        this.initEngine(firstType, secondType, thickness);
    }

    /**
     * The cast requires applyParams to return a ParticleEmitter3, otherwise a ClassCastException
     * is thrown.
     */
    public static ParticleEmitter3 fromMap(Map source, ParticleEmitter3 instance) {
        return (ParticleEmitter3) TexturedElement.applyParams(source, instance);
    }

    public void setSpeedY(float y) {
        this.engine2.setSpeedY(y);
    }

    public void setSpeedReverY(boolean reversed) {
        this.engine2.setSpeedReverY(reversed);
    }

    public void setSpeedRangeZ(float range) {
        this.engine2.setSpeedRangeZ(range);
    }

    public void setSpeedRangeY(float range) {
        this.engine2.setSpeedRangeY(range);
    }

    /**
     * Dispatches script commands by exact name. Each reads only args[0], so a call with no
     * arguments throws. Handled commands return null, and unknown names fall through to the
     * superclass.
     */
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
            // The speed arrives as a float and is truncated toward zero, so 2.9 becomes 2 and -1.5
            // becomes -1.
            this.setParticleSpeed((int) args[0].mFValue);
        } else {
            result = super.handle(methodName, args);
        }

        return result;
    }

    public void setSpeed(float speed) {
        this.engine2.setSpeed(speed);
    }

    public void setSpeedScale(float scale) {
        this.engine2.setSpeedScale(scale);
    }

    public void setSpeedX(float value) {
        this.engine2.setSpeedX(value);
    }

    public void setParticleSpeed(int speed) {
        this.engine2.setParticleSpeed(speed);
    }

    public void initEngine(int firstType, int secondType, float thickness) {
        this.setNode(ParticleEngineImpl.create(firstType, secondType, thickness));
        // The engine is registered with the parent first, then read back and cast. Every setter
        // goes through engine2, so it must be assigned before init or any setter call.
        this.engine2 = (ParticleEngineImpl) this.getNode();

        this.engine2.init();
    }

    public void setSpeedReverX(boolean parameter) {
        this.engine2.setSpeedReverX(parameter);
    }

    public void setParticleColor(int[] color) {
        this.engine2.setParticleColor(color);
    }

    public void setSpeedZ(float z) {
        this.engine2.setSpeedZ(z);
    }

    public void setSpeedReverZ(boolean reversed) {
        this.engine2.setSpeedReverZ(reversed);
    }

    public void setSpeedRangeX(float range) {
        this.engine2.setSpeedRangeX(range);
    }

    // The fountain's source box, speeds, colours and rate (FireThemeView).
    public void setMinX(float v) {
        this.engine2.setMinX(v);
    }

    public void setMaxX(float v) {
        this.engine2.setMaxX(v);
    }

    public void setMinZ(float v) {
        this.engine2.setMinZ(v);
    }

    public void setMaxZ(float v) {
        this.engine2.setMaxZ(v);
    }

    public void setRandomX(boolean v) {
        this.engine2.setRandomX(v);
    }

    public void setRandomZ(boolean v) {
        this.engine2.setRandomZ(v);
    }

    public void setSpeedMin(float v) {
        this.engine2.setSpeedMin(v);
    }

    public void setSpeedMax(float v) {
        this.engine2.setSpeedMax(v);
    }

    public void setOneShot(boolean v) {
        this.engine2.setOneShot(v);
    }

    public void setColors(int[] colors) {
        this.engine2.setParticleColor(colors);
    }

    public void setEmitCount(int count) {
        this.engine2.setParticleSpeed(count);
    }
}
