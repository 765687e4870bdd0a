/*
 * Wraps a ParticleEmitter2 so scripts can control it. The constructor builds and initialises the
 * emitter. handle maps signal names onto setters for per-axis speed ranges, colours, duration and
 * emission, and each setter passes its values straight to the emitter.
 */
package com.zendetor.emitter;

import com.cmcm.gl.engine.c3dengine.particle.ParticleEmitter2;
import com.zendetor.engine.core.EffectContext;

import theme_engine.script.CommandParser.ParameterObject;

public class ParticleEffect extends TexturedElement {
	
	public static final String SET_SPEED_PARAM_Z = "setSpeedParamZ";
	public static final String SET_SPEED_PARAM_Y = "setSpeedParamY";
	public static final String COUNT = "count";
	public static final String DURATION = "duration";
	public static final String SET_PARTICLE_COLOR = "setParticleColor";
	public static final String SET_PARTICLE_DURATION = "setParticleDuration";
	public static final String SET_SPEED_PARAM_X = "setSpeedParamX";
	public static final String START = "start";
	public static final String SIZE = "size";

	private ParticleEmitter2 particles;


	public ParticleEffect(EffectContext context, int count, float size) {
		super(context,new ParticleEmitter2(count, size)); 
		// The emitter handed to super is read back through getNode, so this field holds a typed
		// reference to the same node.
		particles = (ParticleEmitter2) getNode();
		particles.init();
	}

	public void start(float x, float y) {
		// Emission always happens at z = 0.
		particles.emit(x, y, 0);
	}

	public void setSpeedY(float minV, float maxV, boolean ratio) {
		particles.setSpeedY(minV, maxV, ratio);
	}

	@Override
	public ParameterObject handle(String signal, ParameterObject... params) {
		if (SET_SPEED_PARAM_X.equals(signal)) {
			setSpeedX(params[0].mFValue, params[1].mFValue,params[2].mBValue);
		} else if (SET_SPEED_PARAM_Y.equals(signal)) {
			setSpeedY(params[0].mFValue, params[1].mFValue,params[2].mBValue);
		} else if (SET_SPEED_PARAM_Z.equals(signal)) {
			setSpeedZ(params[0].mFValue, params[1].mFValue,params[2].mBValue);
		} else if (SET_PARTICLE_COLOR.equals(signal)) {
			setColors(params[0].mIAValue);
		} else if (SET_PARTICLE_DURATION.equals(signal)) {
			// The duration arrives as a float and is truncated, so 2.9 becomes 2.
			setDuration((int) params[0].mFValue);
		} else if (START.equals(signal)) {
			start(params[0].mFValue, params[1].mFValue);
		}
		// Every signal, whether matched above or not, is then passed to the superclass, and its
		// result is returned.
		return super.handle(signal, params);
	}

	public void setSpeedX(float minV, float maxV, boolean ratio) {
		particles.setSpeedX(minV, maxV, ratio);
	}
	
	public void setDuration(int duration) {
		particles.setDuration(duration);
	}
	
	public void setColors(int[] colors) {
		particles.setColors(colors);
	}
	
	public void setSpeedZ(float minV, float maxV, boolean ratio) {
		particles.setSpeedZ(minV, maxV, ratio);
	}

}
