/*
 * Configures and draws a particle emitter built on a ParticleEmitterData that the constructor
 * creates and passes to the superclass. The emitterData field and the inherited node field refer
 * to the same object. Settings reach the emitter in two ways. fromMap reads string values keyed by
 * the attribute constants, parses each one and calls the matching setter. handle matches script
 * command names and reads typed values from ParameterObject arguments. Each setter forwards to
 * emitterData unchanged, and drawing calls the superclass first, then the node.
 */
package com.zendetor.emitter;

import android.graphics.Color;

import com.cmcm.gl.engine.types.Color2;
import com.effect.engine.core.element.node.particle.ParticleEmitterData;
import com.zendetor.engine.core.EffectContext;

import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

public class ParticleEffectItem extends TexturedElement{

	public static final String TYPE = "type";
	/**
	 * Every key from here through PARTICLE_TYPE is looked up by fromMap, and its value must be a
	 * String. A key that is absent leaves the emitter's current value as it is, so a map may carry
	 * any subset of these keys.
	 */
	public static final String GENERATOR_PERCENTAGE_PER_FRAME = "generatorPercentagePerFrame";
	public static final String EMITTER_COUNT = "emitterCount";
	public static final String PARTICLE_END_COLOR = "particleEndColor";
	public static final String PARTICLES_MAX = "particlesMax";
	public static final String GENERATOR_INTERVAL = "generatorInterval";
	public static final String PARTICLE_LIFESPAN = "particleLifespan";
	public static final String PARTICLE_LIFE_VARIANCE = "particleLifeVariance";
	public static final String PARTICLE_START_POSITION_X_MAX = "particleStartPositionXMax";
	public static final String PARTICLE_START_POSITION_X_MIN = "particleStartPositionXMin";
	public static final String PARTICLE_START_POSITION_Y_MIN = "particleStartPositionYMin";
	public static final String PARTICLE_START_POSITION_Y_MAX = "particleStartPositionYMax";
	public static final String PARTICLE_START_POSITION_Z_MIN = "particleStartPositionZMin";
	public static final String PARTICLE_START_POSITION_Z_MAX = "particleStartPositionZMax";
	public static final String PARTICLE_START_SPEED_X_MIN = "particleStartSpeedXMin";
	public static final String PARTICLE_START_SPEED_X_MAX = "particleStartSpeedXMax";
	public static final String PARTICLE_START_SPEED_Y_MIN = "particleStartSpeedYMin";
	public static final String PARTICLE_START_SPEED_Y_MAX = "particleStartSpeedYMax";
	public static final String PARTICLE_START_SPEED_Z_MIN = "particleStartSpeedZMin";
	public static final String PARTICLE_START_SPEED_Z_MAX = "particleStartSpeedZMax";
	public static final String PARTICLE_START_ROTATION_MIN = "particleStartRotationMin";
	public static final String PARTICLE_START_ROTATION_MAX = "particleStartRotationMax";
	public static final String PARTICLE_FADING_IN_ANIMATION_TIME = "particleFadingInAnimationTime";
	public static final String PARTICLE_FADING_OUT_ANIMATION_TIME = "particleFadingOutAnimationTime";
	
	public static final String PARTICLE_WIDTH = "particleWidth";
	public static final String PARTICLE_WIDTH_VARIANCE = "particleWidthVariance";
	public static final String PARTICLE_HEIGHT = "particleHeight";
	public static final String PARTICLE_HEIGHT_VARIANCE = "particleHeightVariance";
	public static final String IS_PARTICLE_SQUARE_SIZE = "isParticleSquareSize";
	public static final String IS_PARTICLE_CROSS_FLIP = "isParticleCrossFlip";
		
	public static final String PARTICLE_START_SIZE_SCALE = "particleStartSizeScale";
	public static final String PARTICLE_START_SIZE_SCALE_VARIANCE = "particleStartSizeScaleVariance";
	public static final String PARTICLE_END_SIZE_SCALE = "particleEndSizeScale";
	public static final String PARTICLE_END_SIZE_SCALE_VARIANCE = "particleEndSizeScaleVariance";
	
	public static final String PARTICLE_GRAVITY_X = "particleGravityX";
	public static final String PARTICLE_GRAVITY_Y = "particleGravityY";
	public static final String PARTICLE_GRAVITY_Z = "particleGravityZ";
	public static final String PARTICLE_FLOATING_SPEED_X = "particleFloatingSpeedX";
	public static final String PARTICLE_FLOATING_SPEED_X_VARIANCE = "particleFloatingSpeedXVariance";
	public static final String PARTICLE_FLOATING_SPEED_Y = "particleFloatingSpeedY";
	public static final String PARTICLE_FLOATING_SPEED_Y_VARIANCE = "particleFloatingSpeedYVariance";
	public static final String PARTICLE_START_COLOR = "particleStartColor";
	public static final String PARTICLE_START_ALPHA_MIN = "particleStartAlphaMin";
	public static final String PARTICLE_START_ALPHA_MAX = "particleStartAlphaMax";
	public static final String PARTICLE_TYPE = "particleType";
	
	/**
	 * The names from here on are command names that handle compares against its function argument
	 * with equals. They are a separate namespace from the map keys above, which have no "set"
	 * prefix.
	 */
	public static final String START_BOOSTING = "startBoosting";
	public static final String START_EMITTER = "startEmitter";
	public static final String KILL_ALL_PARTICLE_ITEMS = "killAllParticleItems";
	
	public static final String SET_PARTICLE_END_COLOR = "setParticleEndColor";
	public static final String SET_MAX_PARTICLES = "setMaxParticles";
	public static final String SET_GENERATOR_INTERVAL = "setGeneratorInterval";
	public static final String SET_GENERATOR_PERCENTAGE_PER_FRAME = "setGeneratorPercentagePerFrame";
	public static final String SET_PARTICLE_LIFESPAN = "setParticleLifespan";
	public static final String SET_PARTICLE_LIFE_VARIANCE = "setParticleLifeVariance";
	public static final String SET_PARTICLE_START_POSITION_X_MIN = "setParticleStartPositionXMin";
	public static final String SET_PARTICLE_START_POSITION_X_MAX = "setParticleStartPositionXMax";
	public static final String SET_PARTICLE_START_POSITION_Y_MIN = "setParticleStartPositionYMin";
	public static final String SET_PARTICLE_START_POSITION_Y_MAX = "setParticleStartPositionYMax";
	public static final String SET_PARTICLE_START_POSITION_Z_MIN = "setParticleStartPositionZMin";
	public static final String SET_PARTICLE_START_POSITION_Z_MAX = "setParticleStartPositionZMax";
	public static final String SET_PARTICLE_START_SPEED_X_MIN = "setParticleStartSpeedXMin";
	public static final String SET_PARTICLE_START_SPEED_X_MAX = "setParticleStartSpeedXMax";
	public static final String SET_PARTICLE_START_SPEED_Y_MIN = "setParticleStartSpeedYMin";
	public static final String SET_PARTICLE_START_SPEED_Y_MAX = "setParticleStartSpeedYMax";
	public static final String SET_PARTICLE_START_SPEED_Z_MIN = "setParticleStartSpeedZMin";
	public static final String SET_PARTICLE_START_SPEED_Z_MAX = "setParticleStartSpeedZMax";
	public static final String SET_PARTICLE_START_ROTATION_MIN = "setParticleStartRotationMin";
	public static final String SET_PARTICLE_START_ROTATION_MAX = "setParticleStartRotationMax";
	public static final String SET_PARTICLE_FADING_IN_ANIMATION_TIME = "setParticleFadingInAnimationTime";
	public static final String SET_PARTICLE_FADING_OUT_ANIMATION_TIME = "setParticleFadingOutAnimationTime";
	
	public static final String SET_PARTICLE_WIDTH = "setParticleWidth";
	public static final String SET_PARTICLE_WIDTH_VARIANCE = "setParticleWidthVariance";
	public static final String SET_PARTICLE_HEIGHT = "setParticleHeight";
	public static final String SET_PARTICLE_HEIGHT_VARIANCE = "setParticleHeightVariance";
	public static final String SET_IS_PARTICLE_SQUARE_SIZE = "setIsParticleSquareSize";
	public static final String SET_IS_PARTICLE_CROSS_FLIP = "setIsParticleCrossFlip";
	public static final String SET_PARTICLE_START_SIZE_SCALE = "setParticleStartSizeScale";
	public static final String SET_PARTICLE_START_SIZE_SCALE_VARIANCE = "setParticleStartSizeScaleVariance";
	public static final String SET_PARTICLE_END_SIZE_SCALE = "setParticleEndSizeScale";
	public static final String SET_PARTICLE_END_SIZE_SCALE_VARIANCE = "setParticleEndSizeScaleVariance";
	public static final String SET_PARTICLE_GRAVITY_X = "setParticleGravityX";
	public static final String SET_PARTICLE_GRAVITY_Y = "setParticleGravityY";
	public static final String SET_PARTICLE_GRAVITY_Z = "setParticleGravityZ";
	public static final String SET_PARTICLE_FLOATING_SPEED_X = "setParticleFloatingSpeedX";
	public static final String SET_PARTICLE_FLOATING_SPEED_X_VARIANCE = "setParticleFloatingSpeedXVariance";
	public static final String SET_PARTICLE_FLOATING_SPEED_Y = "setParticleFloatingSpeedY";
	public static final String SET_PARTICLE_FLOATING_SPEED_Y_VARIANCE = "setParticleFloatingSpeedYVariance";
	public static final String SET_PARTICLE_START_COLOR = "setParticleStartColor";
	public static final String SET_PARTICLE_TYPE = "setParticleType";
	
	public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_X = "setParticleAbsAngularSpeedX";
	public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_Y = "setParticleAbsAngularSpeedY";
	public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_Z = "setParticleAbsAngularSpeedZ";
	public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_X_VARIANCE = "setParticleAbsAngularSpeedXVariance";
	public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_Y_VARIANCE = "setParticleAbsAngularSpeedYVariance";
	public static final String SET_PARTICLE_ABS_ANGULAR_SPEED_Z_VARIANCE = "setParticleAbsAngularSpeedZVariance";
	public static final String SET_IS_PARTICLE_DISAPPEARED_IF_OUTOF_SCREEN = "setIsParticleDisappearedIfOutofScreen";
	public static final String SET_IS_TEXTURE_DOUBLE_SIDE = "setIsTextureDoubleSide";
	public static final String SET_PARTICLE_START_ALPHA_MAX = "setParticleStartAlphaMax";
	public static final String SET_PARTICLE_START_ALPHA_MIN = "setParticleStartAlphaMin";
	
	public static final String SET_EMITTER_PARTICLE_COUNT = "setEmitterParticleCount";
	// Same value as SET_PARTICLE_FLOATING_SPEED_X_VARIANCE
	public static final String SET_PARTICLE_FLOATING_SPEED_X_VARIANCE_2 = "setParticleFloatingSpeedXVariance";
	
	
	/**
	 * The same object as the inherited node field, cast once in the constructor so that each
	 * setter can call ParticleEmitterData methods without casting.
	 */
	private final ParticleEmitterData emitterData;

	/**
	 * The cast on the next line succeeds only if node holds a ParticleEmitterData once super
	 * returns; otherwise it throws ClassCastException. filePath and virtualFlag go straight to the
	 * ParticleEmitterData constructor, and this class keeps no copy of them.
	 */
	public ParticleEffectItem(EffectContext context, String filePath, int virtualFlag) {
		super(context, new ParticleEmitterData(filePath, virtualFlag));
		emitterData = (ParticleEmitterData) node;
	}
	
	@Override
	public void drawContent() {
		super.drawContent();
		// Runs after the superclass's drawContent, so the emitter's content is issued after
		// anything the superclass issues in the same pass.
		emitterData.drawContent();
	}
	
	@Override
	public void dispatchDraw() {
		super.dispatchDraw();
		// node is the same object as emitterData, so this forwards dispatchDraw to the emitter
		// after the superclass has run its own dispatchDraw.
		node.dispatchDraw();
	}

	/**
	 * Returns target untouched, with no parsing and no apply, when either argument is null.
	 * Otherwise applyParams runs first with the same map. Its result is cast back to
	 * ParticleEffectItem, so anything else it returns throws ClassCastException. Any bad value
	 * stops the method by throwing: a non-String value gives ClassCastException, and an unparsable
	 * number gives NumberFormatException or NullPointerException. In that case the setters that
	 * already ran stay applied, and apply is never reached.
	 */
	public static ParticleEffectItem fromMap(Map map, ParticleEffectItem target) {
		if (target == null || map == null) {
			return target;
		}

		ParticleEffectItem item = (ParticleEffectItem) applyParams(map, target);
		if (map.containsKey(PARTICLE_END_COLOR)) {
			// Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
			// IllegalArgumentException for an unknown string. For example, "#FF0000" becomes
			// opaque red, which is then wrapped in a Color2.
			item.setEndColor(new Color2(Color.parseColor((String) map.get(PARTICLE_END_COLOR))));
		}

		if (map.containsKey(PARTICLES_MAX)) {
			// Integer.parseInt rejects decimals, so "40" sets 40 but "40.0" throws
			// NumberFormatException. handle, by contrast, truncates a float for the same setter.
			item.setMaxParticles(Integer.parseInt((String) map.get(PARTICLES_MAX)));
		}

		if (map.containsKey(GENERATOR_INTERVAL)) {
			item.setGeneratorInterval(Integer.parseInt((String) map.get(GENERATOR_INTERVAL)));
		}

		if (map.containsKey(GENERATOR_PERCENTAGE_PER_FRAME)) {
			// Parsed as a float, so "0.25" is kept exactly as 0.25 rather than being rounded to an
			// int.
			item.setGeneratorPercentagePerFrame(Float.parseFloat((String) map.get(GENERATOR_PERCENTAGE_PER_FRAME)));
		}

		if (map.containsKey(PARTICLE_LIFESPAN)) {
			// The lifespan is an int, so the string must be a whole number, while the life
			// variance on the next check accepts decimals.
			item.setLifespan(Integer.parseInt((String) map.get(PARTICLE_LIFESPAN)));
		}

		if (map.containsKey(PARTICLE_LIFE_VARIANCE)) {
			item.setLifeVariance(Float.parseFloat((String) map.get(PARTICLE_LIFE_VARIANCE)));
		}

		if (map.containsKey(PARTICLE_START_POSITION_X_MIN)) {
			// Each min/max pair is set independently, and neither this method nor the setter
			// checks that min is not greater than max.
			item.setStartPositionXMin(Float.parseFloat((String) map.get(PARTICLE_START_POSITION_X_MIN)));
		}

		if (map.containsKey(PARTICLE_START_POSITION_X_MAX)) {
			item.setStartPositionXMax(Float.parseFloat((String) map.get(PARTICLE_START_POSITION_X_MAX)));
		}

		if (map.containsKey(PARTICLE_START_POSITION_Y_MIN)) {
			item.setStartPositionYMin(Float.parseFloat((String) map.get(PARTICLE_START_POSITION_Y_MIN)));
		}

		if (map.containsKey(PARTICLE_START_POSITION_Y_MAX)) {
			item.setStartPositionYMax(Float.parseFloat((String) map.get(PARTICLE_START_POSITION_Y_MAX)));
		}

		if (map.containsKey(PARTICLE_START_POSITION_Z_MIN)) {
			item.setStartPositionZMin(Float.parseFloat((String) map.get(PARTICLE_START_POSITION_Z_MIN)));
		}

		if (map.containsKey(PARTICLE_START_POSITION_Z_MAX)) {
			item.setStartPositionZMax(Float.parseFloat((String) map.get(PARTICLE_START_POSITION_Z_MAX)));
		}

		if (map.containsKey(PARTICLE_START_SPEED_X_MIN)) {
			item.setStartSpeedXMin(Float.parseFloat((String) map.get(PARTICLE_START_SPEED_X_MIN)));
		}

		if (map.containsKey(PARTICLE_START_SPEED_X_MAX)) {
			item.setStartSpeedXMax(Float.parseFloat((String) map.get(PARTICLE_START_SPEED_X_MAX)));
		}

		if (map.containsKey(PARTICLE_START_SPEED_Y_MIN)) {
			item.setStartSpeedYMin(Float.parseFloat((String) map.get(PARTICLE_START_SPEED_Y_MIN)));
		}

		if (map.containsKey(PARTICLE_START_SPEED_Y_MAX)) {
			item.setStartSpeedYMax(Float.parseFloat((String) map.get(PARTICLE_START_SPEED_Y_MAX)));
		}

		if (map.containsKey(PARTICLE_START_SPEED_Z_MIN)) {
			item.setStartSpeedZMin(Float.parseFloat((String) map.get(PARTICLE_START_SPEED_Z_MIN)));
		}

		if (map.containsKey(PARTICLE_START_SPEED_Z_MAX)) {
			item.setStartSpeedZMax(Float.parseFloat((String) map.get(PARTICLE_START_SPEED_Z_MAX)));
		}

		if (map.containsKey(PARTICLE_START_ROTATION_MIN)) {
			item.setStartRotationMin(Float.parseFloat((String) map.get(PARTICLE_START_ROTATION_MIN)));
		}

		if (map.containsKey(PARTICLE_START_ROTATION_MAX)) {
			item.setStartRotationMax(Float.parseFloat((String) map.get(PARTICLE_START_ROTATION_MAX)));
		}

		if (map.containsKey(PARTICLE_FADING_IN_ANIMATION_TIME)) {
			// Both fading times go through Integer.parseInt, so a value such as "300" works and
			// "300.5" throws.
			item.setFadingInAnimationTime(Integer.parseInt((String) map.get(PARTICLE_FADING_IN_ANIMATION_TIME)));
		}

		if (map.containsKey(PARTICLE_FADING_OUT_ANIMATION_TIME)) {
			item.setFadingOutAnimationTime(Integer.parseInt((String) map.get(PARTICLE_FADING_OUT_ANIMATION_TIME)));
		}

		if (map.containsKey(PARTICLE_WIDTH)) {
			// Width and height take floats, and each has its own variance key read right after it.
			item.setWidth(Float.parseFloat((String) map.get(PARTICLE_WIDTH)));
		}

		if (map.containsKey(PARTICLE_WIDTH_VARIANCE)) {
			item.setWidthVariance(Float.parseFloat((String) map.get(PARTICLE_WIDTH_VARIANCE)));
		}

		if (map.containsKey(PARTICLE_HEIGHT)) {
			item.setHeight(Float.parseFloat((String) map.get(PARTICLE_HEIGHT)));
		}

		if (map.containsKey(PARTICLE_HEIGHT_VARIANCE)) {
			item.setHeightVariance(Float.parseFloat((String) map.get(PARTICLE_HEIGHT_VARIANCE)));
		}

		if (map.containsKey(IS_PARTICLE_SQUARE_SIZE)) {
			// Boolean.parseBoolean returns true only for "true" in any letter case. "1", "yes" or
			// a misspelling silently gives false instead of throwing.
			item.setSquareSize(Boolean.parseBoolean((String) map.get(IS_PARTICLE_SQUARE_SIZE)));
		}

		if (map.containsKey(IS_PARTICLE_CROSS_FLIP)) {
			item.setCrossFlip(Boolean.parseBoolean((String) map.get(IS_PARTICLE_CROSS_FLIP)));
		}

		if (map.containsKey(PARTICLE_START_SIZE_SCALE)) {
			item.setStartSizeScale(Float.parseFloat((String) map.get(PARTICLE_START_SIZE_SCALE)));
		}

		if (map.containsKey(PARTICLE_START_SIZE_SCALE_VARIANCE)) {
			item.setStartSizeScaleVariance(Float.parseFloat((String) map.get(PARTICLE_START_SIZE_SCALE_VARIANCE)));
		}

		if (map.containsKey(PARTICLE_END_SIZE_SCALE)) {
			item.setEndSizeScale(Float.parseFloat((String) map.get(PARTICLE_END_SIZE_SCALE)));
		}

		if (map.containsKey(PARTICLE_END_SIZE_SCALE_VARIANCE)) {
			item.setEndSizeScaleVariance(Float.parseFloat((String) map.get(PARTICLE_END_SIZE_SCALE_VARIANCE)));
		}

		if (map.containsKey(PARTICLE_GRAVITY_X)) {
			item.setGravityX(Float.parseFloat((String) map.get(PARTICLE_GRAVITY_X)));
		}

		if (map.containsKey(PARTICLE_GRAVITY_Y)) {
			item.setGravityY(Float.parseFloat((String) map.get(PARTICLE_GRAVITY_Y)));
		}

		if (map.containsKey(PARTICLE_GRAVITY_Z)) {
			item.setGravityZ(Float.parseFloat((String) map.get(PARTICLE_GRAVITY_Z)));
		}

		if (map.containsKey(PARTICLE_FLOATING_SPEED_X)) {
			item.setFloatingSpeedX(Float.parseFloat((String) map.get(PARTICLE_FLOATING_SPEED_X)));
		}

		// The map key here is "particleFloatingSpeedXVariance". The command string
		// "setParticleFloatingSpeedXVariance" is still read when that key is absent.
		if (map.containsKey(PARTICLE_FLOATING_SPEED_X_VARIANCE)) {
			item.setFloatingSpeedXVariance(Float.parseFloat((String) map.get(PARTICLE_FLOATING_SPEED_X_VARIANCE)));
		} else if (map.containsKey(SET_PARTICLE_FLOATING_SPEED_X_VARIANCE)) {
			// When both keys are present, only the first branch runs, so the value under
			// particleFloatingSpeedXVariance wins and the command-named entry is ignored.
			item.setFloatingSpeedXVariance(Float.parseFloat((String) map.get(SET_PARTICLE_FLOATING_SPEED_X_VARIANCE)));
		}

		if (map.containsKey(PARTICLE_FLOATING_SPEED_Y)) {
			item.setFloatingSpeedY(Float.parseFloat((String) map.get(PARTICLE_FLOATING_SPEED_Y)));
		}

		if (map.containsKey(PARTICLE_FLOATING_SPEED_Y_VARIANCE)) {
			item.setFloatingSpeedYVariance(Float.parseFloat((String) map.get(PARTICLE_FLOATING_SPEED_Y_VARIANCE)));
		}

		if (map.containsKey(PARTICLE_START_COLOR)) {
			// The start color goes through the same Color.parseColor path as the end color, with
			// the same accepted forms and the same exception on bad input.
			item.setStartColor(new Color2(Color.parseColor((String) map.get(PARTICLE_START_COLOR))));
		}

		if (map.containsKey(PARTICLE_START_ALPHA_MIN)) {
			// Alpha bounds are ints, so "128" is accepted and "0.5" throws NumberFormatException.
			item.setStartAlphaMin(Integer.parseInt((String) map.get(PARTICLE_START_ALPHA_MIN)));
		}

		if (map.containsKey(PARTICLE_START_ALPHA_MAX)) {
			item.setStartAlphaMax(Integer.parseInt((String) map.get(PARTICLE_START_ALPHA_MAX)));
		}

		if (map.containsKey(PARTICLE_TYPE)) {
			// The type string is passed through as is, with no parsing or checking in this class.
			item.setType((String) map.get(PARTICLE_TYPE));
		}
		
		if (map.containsKey(EMITTER_COUNT)) {
			// Read under the key emitterCount, whose name differs from the command
			// setEmitterParticleCount that handle matches for the same setter.
			item.setEmitterParticleCount(Integer.parseInt((String) map.get(EMITTER_COUNT)));
		}

		// Reached only after every present key has been parsed and set without an exception, and
		// only on the non-null path, so a partially applied map never gets this final call.
		item.apply();
		return item;
	}
	
	/**
	 * Like every setter in this class, it forwards the value to emitterData with no validation or
	 * clamping at this level.
	 */
	public void setLifeVariance(float value) {
		emitterData.setLifeVariance(value);
	}

	// Pins the start position to a single point, then starts emitting
	public void startEmitter(float x, float y) {
		// Overwrites any X/Y ranges set earlier, for example by fromMap, and they stay pinned
		// after this call. startEmitter(100, 200) leaves X min = max = 100 and Y min = max = 200,
		// while Z min and max keep their previous values.
		emitterData.setStartPositionXMin(x);
		emitterData.setStartPositionXMax(x);
		emitterData.setStartPositionYMin(y);
		emitterData.setStartPositionYMax(y);
		// start is called only after all four bounds have been written, so the emitter starts with
		// the pinned position already in place.
		emitterData.start();
	}
	
	public void setGeneratorInterval(int value) {
		emitterData.setGeneratorInterval(value);
	}

	public void setStartColor(Color2 color) {
		emitterData.setStartColor(color);
	}
	
	public void setType(String type) {
		emitterData.setType(type);
	}

	public void setCrossFlip(boolean isCrossFlip) {
		emitterData.setCrossFlip(isCrossFlip);
	}
	
	public void setFloatingSpeedX(float value) {
		emitterData.setFloatingSpeedX(value);
	}
	
	public void setFloatingSpeedXVariance(float value) {
		emitterData.setFloatingSpeedXVariance(value);
	}
	
	/**
	 * Called by fromMap after its setters have run. Code that calls the setters directly decides
	 * for itself when to call it.
	 */
	public void apply() {
		emitterData.apply();
	}

	public void setStartPositionYMax(float value) {
		emitterData.setStartPositionYMax(value);
	}

	public void setStartAlphaMin(int value) {
		emitterData.setStartAlphaMin(value);
	}

	public void setStartSpeedZMin(float value) {
		emitterData.setStartSpeedZMin(value);
	}

	public void setStartSpeedZMax(float value) {
		emitterData.setStartSpeedZMax(value);
	}

	public void setWidthVariance(float value) {
		emitterData.setWidthVariance(value);
	}

	public void setStartPositionYMin(float value) {
		emitterData.setStartPositionYMin(value);
	}

	public void setFadingOutAnimationTime(int value) {
		emitterData.setFadingOutAnimationTime(value);
	}

	/**
	 * The map has no key for this setting. It is reached through handle's setIsTextureDoubleSide
	 * command or by a direct call.
	 */
	public void setTextureDoubleSide(boolean value) {
		emitterData.setTextureDoubleSide(value);
	}

	public void setAbsAngularSpeedZVariance(float value) {
		emitterData.setAbsAngularSpeedZVariance(value);
	}
	
	/**
	 * At most one branch of the chain runs, because each test is an exact equals on function.
	 * After the chain, super.handle is always called with the same arguments, and its result is
	 * returned, so matched and unmatched names both reach the superclass. Numeric arguments come
	 * from mFValue, booleans from mBValue and strings from mSValue. Each matched branch reads
	 * paramsObj[0], so an empty argument list throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public ParameterObject handle(String function,
			ParameterObject... paramsObj) {
		if (SET_PARTICLE_END_COLOR.equals(function)) {
			// A color argument must arrive in mSValue as a parseable color string such as
			// "#80FF0000". Otherwise parseColor throws before super.handle runs.
			setEndColor(new Color2(Color.parseColor(paramsObj[0].mSValue)));
		} else if (SET_MAX_PARTICLES.equals(function)) {
			// The (int) cast truncates toward zero: 12.9 becomes 12 and -0.7 becomes 0. Unlike
			// fromMap, a fractional value is accepted here.
			setMaxParticles((int) paramsObj[0].mFValue);
		} else if (SET_GENERATOR_INTERVAL.equals(function)) {
			setGeneratorInterval((int) paramsObj[0].mFValue);
		} else if (SET_GENERATOR_PERCENTAGE_PER_FRAME.equals(function)) {
			setGeneratorPercentagePerFrame(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_LIFESPAN.equals(function)) {
			// Same truncation as above. A lifespan of 999.99 from the script becomes 999.
			setLifespan((int) paramsObj[0].mFValue);
		} else if (SET_PARTICLE_LIFE_VARIANCE.equals(function)) {
			setLifeVariance(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_START_POSITION_X_MIN.equals(function)) {
			setStartPositionXMin(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_START_POSITION_X_MAX.equals(function)) {
			setStartPositionXMax(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_START_POSITION_Y_MIN.equals(function)) {
			setStartPositionYMin(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_START_POSITION_Y_MAX.equals(function)) {
			setStartPositionYMax(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_START_POSITION_Z_MIN.equals(function)) {
			setStartPositionZMin(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_START_POSITION_Z_MAX.equals(function)) {
			setStartPositionZMax(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_START_SPEED_X_MIN.equals(function)) {
			setStartSpeedXMin(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_START_SPEED_X_MAX.equals(function)) {
			setStartSpeedXMax(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_START_SPEED_Y_MIN.equals(function)) {
			setStartSpeedYMin(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_START_SPEED_Y_MAX.equals(function)) {
			setStartSpeedYMax(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_START_SPEED_Z_MIN.equals(function)) {
			setStartSpeedZMin(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_START_SPEED_Z_MAX.equals(function)) {
			setStartSpeedZMax(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_START_ROTATION_MIN.equals(function)) {
			setStartRotationMin(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_START_ROTATION_MAX.equals(function)) {
			setStartRotationMax(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_FADING_IN_ANIMATION_TIME.equals(function)) {
			setFadingInAnimationTime((int) paramsObj[0].mFValue);
		} else if (SET_PARTICLE_FADING_OUT_ANIMATION_TIME.equals(function)) {
			setFadingOutAnimationTime((int) paramsObj[0].mFValue);
		} else if (SET_PARTICLE_WIDTH.equals(function)) {
			setWidth(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_WIDTH_VARIANCE.equals(function)) {
			setWidthVariance(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_HEIGHT.equals(function)) {
			setHeight(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_HEIGHT_VARIANCE.equals(function)) {
			setHeightVariance(paramsObj[0].mFValue);
		} else if (SET_IS_PARTICLE_SQUARE_SIZE.equals(function)) {
			// Reads the boolean field directly, so the parsing rules of fromMap's
			// Boolean.parseBoolean do not apply here.
			setSquareSize(paramsObj[0].mBValue);
		} else if (SET_IS_PARTICLE_CROSS_FLIP.equals(function)) {
			setCrossFlip(paramsObj[0].mBValue);
		} else if (SET_PARTICLE_START_SIZE_SCALE.equals(function)) {
			setStartSizeScale(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_START_SIZE_SCALE_VARIANCE.equals(function)) {
			setStartSizeScaleVariance(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_END_SIZE_SCALE.equals(function)) {
			setEndSizeScale(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_END_SIZE_SCALE_VARIANCE.equals(function)) {
			setEndSizeScaleVariance(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_GRAVITY_X.equals(function)) {
			setGravityX(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_GRAVITY_Y.equals(function)) {
			setGravityY(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_GRAVITY_Z.equals(function)) {
			setGravityZ(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_FLOATING_SPEED_X.equals(function)) {
			setFloatingSpeedX(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_FLOATING_SPEED_X_VARIANCE.equals(function)) {
			// SET_PARTICLE_FLOATING_SPEED_X_VARIANCE_2 holds an equal string, so a command under
			// either constant lands in this branch.
			setFloatingSpeedXVariance(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_FLOATING_SPEED_Y.equals(function)) {
			setFloatingSpeedY(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_FLOATING_SPEED_Y_VARIANCE.equals(function)) {
			setFloatingSpeedYVariance(paramsObj[0].mFValue);
		} else if (SET_PARTICLE_START_COLOR.equals(function)) {
			setStartColor(new Color2(Color.parseColor(paramsObj[0].mSValue)));
		} else if (SET_PARTICLE_TYPE.equals(function)) {
			// Passes mSValue straight to setType without checking it.
			setType(paramsObj[0].mSValue);
		}else if (START_EMITTER.equals(function)) {
			// The only branch that reads two arguments: x comes from paramsObj[0] and y from
			// paramsObj[1]. With fewer than two arguments it throws
			// ArrayIndexOutOfBoundsException.
			startEmitter(paramsObj[0].mFValue, paramsObj[1].mFValue);
		}else if (START_BOOSTING.equals(function)) {
			// Reads no arguments, so any values passed with startBoosting are ignored here but
			// still forwarded to super.handle.
			startBoosting();
		}else if (SET_EMITTER_PARTICLE_COUNT.equals(function)) {
			// The count arrives as a float and is truncated, so 5.8 becomes 5.
			setEmitterParticleCount((int) paramsObj[0].mFValue);
		}else if (KILL_ALL_PARTICLE_ITEMS.equals(function)) {
			// The boolean argument is forwarded as is to killAllParticles on the emitter.
			killAllParticles(paramsObj[0].mBValue);
		}else if (SET_PARTICLE_ABS_ANGULAR_SPEED_X.equals(function)) {
			// fromMap has no keys for the angular speeds or their variances, so these six commands
			// and the direct setters are the only way this class sets them.
			setAbsAngularSpeedX(paramsObj[0].mFValue);
		}else if (SET_PARTICLE_ABS_ANGULAR_SPEED_Y.equals(function)) {
			setAbsAngularSpeedY(paramsObj[0].mFValue);
		}else if (SET_PARTICLE_ABS_ANGULAR_SPEED_Z.equals(function)) {
			setAbsAngularSpeedZ(paramsObj[0].mFValue);
		}else if (SET_PARTICLE_ABS_ANGULAR_SPEED_X_VARIANCE.equals(function)) {
			setAbsAngularSpeedXVariance(paramsObj[0].mFValue);
		}else if (SET_PARTICLE_ABS_ANGULAR_SPEED_Y_VARIANCE.equals(function)) {
			setAbsAngularSpeedYVariance(paramsObj[0].mFValue);
		}else if (SET_PARTICLE_ABS_ANGULAR_SPEED_Z_VARIANCE.equals(function)) {
			setAbsAngularSpeedZVariance(paramsObj[0].mFValue);
		}else if (SET_IS_PARTICLE_DISAPPEARED_IF_OUTOF_SCREEN.equals(function)) {
			// The command spells "Outof" while the method spells "OutOf". Only the command string
			// has to match what scripts send.
			setDisappearedIfOutOfScreen(paramsObj[0].mBValue);
		}else if (SET_IS_TEXTURE_DOUBLE_SIDE.equals(function)) {
			setTextureDoubleSide(paramsObj[0].mBValue);
		}
		else if (SET_PARTICLE_START_ALPHA_MIN.equals(function)) {
			// The alpha bounds are truncated floats here, whereas fromMap requires whole-number
			// strings for the same setters.
			setStartAlphaMin((int) paramsObj[0].mFValue);
		}
		else if (SET_PARTICLE_START_ALPHA_MAX.equals(function)) {
			setStartAlphaMax((int) paramsObj[0].mFValue);
		}

		// Runs whether or not a branch above matched. A name handled here may therefore also be
		// acted on by the superclass if it recognizes the same name.
		return super.handle(function, paramsObj);
	}

	public void setGeneratorPercentagePerFrame(float value) {
		emitterData.setGeneratorPercentagePerFrame(value);
	}

	/**
	 * Fed by fromMap from particlesMax as a parsed int and by handle from setMaxParticles as a
	 * truncated float.
	 */
	public void setMaxParticles(int value) {
		emitterData.setMaxParticles(value);
	}
	
	/**
	 * Stores the Color2 built by the caller. Both paths in this class create a new Color2 for each
	 * call.
	 */
	public void setEndColor(Color2 color) {
		emitterData.setEndColor(color);
	}

	public void setSquareSize(boolean value) {
		emitterData.setSquareSize(value);
	}

	public void setEndSizeScale(float value) {
		emitterData.setEndSizeScale(value);
	}

	public void setStartRotationMax(float value) {
		emitterData.setStartRotationMax(value);
	}

	public void setStartSizeScale(float value) {
		emitterData.setStartSizeScale(value);
	}

	public void setGravityZ(float value) {
		emitterData.setGravityZ(value);
	}

	public void setStartSpeedYMin(float value) {
		emitterData.setStartSpeedYMin(value);
	}

	public void setAbsAngularSpeedYVariance(float value) {
		emitterData.setAbsAngularSpeedYVariance(value);
	}

	public void setFloatingSpeedY(float value) {
		emitterData.setFloatingSpeedY(value);
	}

	public void setStartSpeedYMax(float value) {
		emitterData.setStartSpeedYMax(value);
	}

	public void setAbsAngularSpeedZ(float value) {
		emitterData.setAbsAngularSpeedZ(value);
	}

	public void setAbsAngularSpeedX(float value) {
		emitterData.setAbsAngularSpeedX(value);
	}

	public void setStartSizeScaleVariance(float value) {
		emitterData.setStartSizeScaleVariance(value);
	}

	public void setStartPositionXMin(float value) {
		emitterData.setStartPositionXMin(value);
	}

	public void setLifespan(int value) {
		emitterData.setLifespan(value);
	}

	/**
	 * Reached from handle's killAllParticleItems command. fromMap has no key that leads here.
	 */
	public void killAllParticles(boolean value) {
		emitterData.killAllParticles(value);
	}

	public void setAbsAngularSpeedXVariance(float value) {
		emitterData.setAbsAngularSpeedXVariance(value);
	}

	/**
	 * Takes no arguments. It is reachable from handle's startBoosting command or by a direct call.
	 */
	public void startBoosting() {
		emitterData.startBoosting();
	}

	public void setStartPositionZMin(float value) {
		emitterData.setStartPositionZMin(value);
	}

	public void setStartAlphaMax(int value) {
		emitterData.setStartAlphaMax(value);
	}

	public void setGravityY(float value) {
		emitterData.setGravityY(value);
	}

	public void setEndSizeScaleVariance(float value) {
		emitterData.setEndSizeScaleVariance(value);
	}

	public void setStartRotationMin(float value) {
		emitterData.setStartRotationMin(value);
	}

	public void setFloatingSpeedYVariance(float value) {
		emitterData.setFloatingSpeedYVariance(value);
	}

	public void setWidth(float value) {
		emitterData.setWidth(value);
	}

	public void setAbsAngularSpeedY(float value) {
		emitterData.setAbsAngularSpeedY(value);		
	}

	public void setStartPositionZMax(float value) {
		emitterData.setStartPositionZMax(value);
	}

	/**
	 * Reached from the map key emitterCount and from the command setEmitterParticleCount, and both
	 * paths deliver an int.
	 */
	public void setEmitterParticleCount(int value) {
		emitterData.setEmitterParticleCount(value);
	}

	public void setGravityX(float value) {
		emitterData.setGravityX(value);
	}

	public void setStartPositionXMax(float value) {
		emitterData.setStartPositionXMax(value);
	}

	/**
	 * Both paths deliver a whole number: fromMap through Integer.parseInt and handle through an
	 * (int) cast.
	 */
	public void setFadingInAnimationTime(int value) {
		emitterData.setFadingInAnimationTime(value);
		
	}

	/**
	 * The map has no key for this setting, so only handle or a direct caller changes it.
	 */
	public void setDisappearedIfOutOfScreen(boolean value) {
		emitterData.setDisappearedIfOutOfScreen(value);
	}

	public void setHeight(float value) {
		emitterData.setHeight(value);
	}

	public void setStartSpeedXMax(float value) {
		emitterData.setStartSpeedXMax(value);		
	}

	public void setStartSpeedXMin(float value) {
		emitterData.setStartSpeedXMin(value);		
	}

	/**
	 * Paired with setHeight. fromMap reads particleHeightVariance and handle reads
	 * setParticleHeightVariance, and both pass a float unchanged.
	 */
	public void setHeightVariance(float value) {
		emitterData.setHeightVariance(value);
	}

}
