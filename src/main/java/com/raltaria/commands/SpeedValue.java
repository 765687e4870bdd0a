/*
 * Script-driven value that eases currentValue toward an absolute target on each step and snaps
 * onto it once within an optional threshold. Its commands mirror RotationValue's core set but have
 * no origin or range handling.
 */
package com.raltaria.commands;

import android.text.TextUtils;

import theme_engine.model.ModelNode;
import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.ParameterObject;

public class SpeedValue implements CommandHandler {

	private static final String CMD_SET_TARGET_VALUE = "setTargetValue";
	private static final String CMD_GET_VALUE = "getValue";
	private static final String CMD_STEP = "step";
	private static final String CMD_SET_SPEED = "setSpeed";

	private static final String ATTR_SPEED = "speed";
	private static final String CMD_CRITICAL_ATTR = "critcal";

	/**
	 * Reads the optional "speed" attribute and the threshold stored under the attribute key
	 * "critcal".
	 */
	public static SpeedValue applyAttrs(SpeedValue obj, ModelNode n) {
		String speedStr = (String) n.getAttrs().get(ATTR_SPEED);
		if (!TextUtils.isEmpty(speedStr)) {
			obj.setSpeed(Float.parseFloat(speedStr));
		}

		String critValueStr = (String) n.getAttrs().get(CMD_CRITICAL_ATTR);
		if (!TextUtils.isEmpty(critValueStr)) {
			obj.setThreshold(Float.parseFloat(critValueStr));
		}

		return obj;
	}

	public float getCurrentValue() {
		return currentValue;
	}

	public void setThreshold(float val) {
		threshold = val;
	}

	private float currentValue;
	private float targetValue;
	private float threshold = 0;
	private float speed = 1;

	@Override
	public ParameterObject handle(String cmd, ParameterObject... arg) {
		ParameterObject res = null;
		// Only getValue returns a result; all other commands return null.
		if (CMD_GET_VALUE.equals(cmd)) {
			res = new ParameterObject(getCurrentValue());
		} else if (CMD_SET_TARGET_VALUE.equals(cmd)) {
			setTargetValue(arg[0].mFValue);
		} else if (CMD_STEP.equals(cmd)) {
			step();
		} else if (CMD_SET_SPEED.equals(cmd)) {
			setSpeed(arg[0].mFValue);
		}
		return res;
	}

	/**
	 * For example, current 0, target 10, speed 0.5 and threshold 1 give 5, 7.5, 8.75 and 9.375,
	 * then snap to 10 because the gap of 0.625 is under 1. With threshold 0, the value stops only
	 * on exact equality.
	 */
	public void step() {
		if (currentValue != targetValue) {
			currentValue += (targetValue - currentValue) * speed;
			if (threshold != 0 && Math.abs(currentValue - targetValue) < threshold) {
				currentValue = targetValue;
			}
		}
	}

	public void setSpeed(float s) {
		this.speed = s;
	}

	public void setTargetValue(float target) {
		targetValue = target;
	}

	public void setCurrentValue(float val) {
		currentValue = val;
	}

}
