/*
 * Produces a sine wave for theme scripts, one sample per step, driven through handle or by direct
 * calls. advance computes value from the current phase and amplitude, then moves the phase on by
 * angularStep. getValue returns the last sample computed. parseAttributes sets frequency,
 * amplitude and reverse from a model node before stepping starts.
 */
package com.raltaria.commands;

import android.text.TextUtils;

import theme_engine.model.ModelNode;
import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.ParameterObject;

public class Oscillator implements CommandHandler {

	/**
	 * value stays 0 until the first advance, and also while amplitude is 0 or angularStep is 0,
	 * since the phase then stays at sin(0).
	 */
	private float value;
	private double phase = 0;
	private float amplitude;
	private double angularStep;
	private boolean reverse = true;
	private static double ANGLE_SCALE = 0.10471975511965977;
	
	private static final String FREQUENCY_KEY = "frequency";
	private static final String AMPLITUDE_KEY = "amplitude";
	private static final String REVERSE_KEY = "reverse";
	
	private static final String GET_VALUE_CMD = "getValue";
	private static final String SET_FREQUENCY_CMD = "setFrequency";
	private static final String SET_AMPLITUDE_CMD = "setAmplitude";
	private static final String SET_REVERSE_CMD = "setReverse";
	private static final String STEP_CMD = "step";

	/**
	 * The setter commands read args[0], so they need at least one argument; only getValue returns
	 * a result, which wraps the last sample.
	 */
	@Override
	public ParameterObject handle(String command, ParameterObject... args) {
		ParameterObject result = null;
		
		if (GET_VALUE_CMD.equals(command)) {
			result = new ParameterObject(getValue());
		} else if (SET_FREQUENCY_CMD.equals(command)) {
			setFrequency(args[0].mFValue);
		} else if (STEP_CMD.equals(command)) {
			advance();
		} else if (SET_AMPLITUDE_CMD.equals(command)) {
			setAmplitude(args[0].mFValue);
		} else if (SET_REVERSE_CMD.equals(command)) {
			setReverse(args[0].mBValue);
		}
		
		return result;
	}
	
	public void advance() {
		double sine = Math.sin(phase);
		
		// Without reverse, the negative half of the wave is mirrored.
		if (!reverse && (sine < 0)) {
			sine = Math.abs(sine);
		}
		
		value = (float) (sine * amplitude);
		phase += angularStep;
	}
	
	/**
	 * Missing or empty attributes keep the current settings. Float.parseFloat throws on malformed
	 * numbers, and reverse is true only for "true" in any letter case.
	 */
	public static Oscillator parseAttributes(Oscillator oscillator, ModelNode node) {
		// Parse the frequency attribute.
		String frequency = (String) node.getAttrs().get(FREQUENCY_KEY);
		if (!TextUtils.isEmpty(frequency)) {
			oscillator.setFrequency(Float.parseFloat(frequency));
		}
		
		// Parse the amplitude attribute.
		String amplitude = (String) node.getAttrs().get(AMPLITUDE_KEY);
		if (!TextUtils.isEmpty(amplitude)) {
			oscillator.setAmplitude(Float.parseFloat(amplitude));
		}
		
		// Parse the reverse attribute.
		String reverse = (String) node.getAttrs().get(REVERSE_KEY);
		if (!TextUtils.isEmpty(reverse)) {
			oscillator.setReverse(Boolean.parseBoolean(reverse));
		}
		
		return oscillator;
	}
	
	public float getValue() {
		return value;
	}
	
	public void setAmplitude(float amplitude) {
		this.amplitude = amplitude;
	}
	
	public void setReverse(boolean flag) {
		this.reverse = flag;
	}
	
	/**
	 * A larger frequency gives a smaller phase step and a slower wave: 1000 gives a step of
	 * exactly ANGLE_SCALE, and 500 gives twice that.
	 */
	public void setFrequency(float frequency) {
		angularStep = ANGLE_SCALE * (1000.0f / frequency);
	}
}
