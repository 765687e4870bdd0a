/*
 * Script-driven value that eases toward a target offset measured from the first target it
 * receives, with an optional clamp range and a wrap-aware angle setter. Scripts move the goal with
 * setTargetValue or setTargetValueRotation. They call step on each update to ease currentValue
 * toward that offset, and getValue to read it.
 */
package com.raltaria.commands;

import android.text.TextUtils;

import theme_engine.model.ModelNode;
import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.ParameterObject;

public class RotationValue implements CommandHandler {

	private static final String CMD_SET_TARGET_VALUE = "setTargetValue";
	private static final String CMD_SET_TARGET_VALUE_ROTATION = "setTargetValueRotation";
	private static final String CMD_GET_VALUE = "getValue";
	private static final String CMD_STEP = "step";
	private static final String CMD_SET_SPEED = "setSpeed";
	private static final String CMD_SET_LIMIT_RANGE = "setLimitRange";

	private static final String ATTR_SPEED = "speed";
	private static final String ATTR_LIMIT_RANGE = "limitRange";

	/**
	 * Reads an optional "speed" and an optional "min,max" limitRange attribute from the node onto
	 * obj, then returns obj.
	 */
	public static RotationValue parse(RotationValue obj, ModelNode n) {
		String speedStr = (String) n.getAttrs().get(ATTR_SPEED);
		if (!TextUtils.isEmpty(speedStr)) {
			obj.setSpeed(Float.parseFloat(speedStr));
		}

		String limitRangeStr = (String)n.getAttrs().get(ATTR_LIMIT_RANGE);
		if (!TextUtils.isEmpty(limitRangeStr)) {
			String[] tmp = limitRangeStr.split(",");
			obj.setLimitRange(Float.parseFloat(tmp[0]), Float.parseFloat(tmp[1]));
		}

		return obj;
	}

	public float getCurrentValue() {
		return currentValue;
	}

	/**
	 * The first call only records origin; later calls set delta = val - origin. When delta leaves
	 * the range, it is clamped and origin slides so the clamp holds. For example, origin 0, range
	 * -30..30 and val 50 give delta 30 and origin 20, so a following val 40 gives delta 20.
	 */
	public void setTargetValue(float val) {
		if (firstUpdate) {
			firstUpdate = false;
			origin = val;
		} else {
			delta = val - origin;
			if (rangeEnabled) {
				if (delta < rangeMin) {
					delta = rangeMin;
					origin = val - delta;
				} else if (delta > rangeMax) {
					delta = rangeMax;
					origin = val - delta;
				}
			}
		}
	}

	private float rangeMin, rangeMax;
	private boolean rangeEnabled = false;

	private float currentValue;
	private float origin;
	private float delta;
	private boolean firstUpdate = true;
	private float speed = 1;

	@Override
	public ParameterObject handle(String cmd, ParameterObject... arg) {
		ParameterObject res = null;
		if (CMD_GET_VALUE.equals(cmd)) {
			res = new ParameterObject(getCurrentValue());
		} else if (CMD_SET_TARGET_VALUE.equals(cmd)) {
			setTargetValue(arg[0].mFValue);
		} else if (CMD_STEP.equals(cmd)) {
			step();
		} else if (CMD_SET_SPEED.equals(cmd)) {
			setSpeed(arg[0].mFValue);
		} else if (CMD_SET_LIMIT_RANGE.equals(cmd)) {
			setLimitRange(arg[0].mFValue, arg[1].mFValue);
		} else if (CMD_SET_TARGET_VALUE_ROTATION.equals(cmd)) {
			setTargetValueRotation(arg[0].mFValue);
		}
		return res;
	}

	/**
	 * Moves currentValue toward delta by the fraction speed: speed 1 jumps there, and 0.25 covers
	 * a quarter of the remaining gap per step.
	 */
	public void step() {
		currentValue = currentValue + (delta - currentValue) * speed;
	}

	public void setSpeed(float s) {
		this.speed = s;
	}

	public void setLimitRange(float min, float max) {
		rangeMin = min;
		rangeMax = max;
		rangeEnabled = true;
	}

	/**
	 * Swaps a nonzero angle for its 360-degree twin when that lies closer to origin. For example,
	 * origin 170 and target -170 give other 190, which is 20 away instead of 340, so 190 is used.
	 */
	public void setTargetValueRotation(float target) {
		if (!firstUpdate && target != 0) {
			float other = target < 0 ? (360 + target) : (-360 + target);
			if (Math.abs(other - origin) < Math.abs(target - origin)) {
				target = other;
			}
		}
		setTargetValue(target);
	}

	public void setCurrentValue(float val) {
		currentValue = val;
	}

}
