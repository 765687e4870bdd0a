/*
 * A text element backed by a CounterText node, configured either from a string map when it is
 * built or by script signals afterwards. fromParams parses each recognised key into a new model
 * and wraps it. handle maps signal names onto the same model setters, plus counter controls for
 * start value, counting, layout update and reset. Only getText returns its own value; every other
 * signal also reaches the superclass.
 */
package com.zendetor.emitter;

import java.util.Map;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.zendetor.engine.core.EffectContext;
import com.raltaria.commands.CounterText;

import theme_engine.script.CommandParser.ParameterObject;

public class TextWidget extends TexturedElement {
	
	public static final String SET_MULTI_LINE_STATE = "setMultiLineState";
	public static final String SET_MAX_WIDTH = "setMaxWidth";
	public static final String SET_RESULT_PERCENT = "setResultPercent";
	public static final String UPDATE_RESULT_PERCENT = "updateResultPercent";
	public static final String IS_MULTI_LINE = "isMultiLine";
	public static final String SET_BOLD = "setBold";
	public static final String SET_TEXT = "setText";
	public static final String VERTICAL_ALIGN = "verticalAlign";
	public static final String RESET_CLEAN_RESULT = "resetCleanResult";
	public static final String IS_BOLD = "isBold";
	public static final String SET_TEXT_Z = "setTextZ";
	public static final String GET_TEXT = "getText";
	public static final String MAX_WIDTH = "maxWidth";
	public static final String SET_SIZE = "setSize";
	public static final String SET_VERTICAL_ALIGN = "setVerticalAlign";
	public static final String TEXT_Y = "textY";
	public static final String HORIZON_ALIGN = "horizonAlign";
	public static final String START_PERCENT = "startPercent";
	public static final String TEXT = "text";
	public static final String SET_HORIZON_ALIGN = "setHorizonAlign";
	public static final String TEXT_X = "textX";
	public static final String SET_COLOR = "setColor";
	public static final String SIZE = "size";
	public static final String SET_TEXT_Y = "setTextY";
	public static final String SET_TEXT_X = "setTextX";
	public static final String COLOR = "color";
	/**
	 * This is the same object as the node given to the superclass, held here with its concrete
	 * type.
	 */
	private CounterText model;

	public TextWidget(EffectContext context, SceneNode model) {
		super(context, model);
		// Throws ClassCastException if the node is not a CounterText. A null node leaves model
		// null, which turns off signal handling here.
		this.model = ((CounterText) model);
	}

	public static TextWidget fromParams(Map<String, String> params,
			EffectContext context) {
		CounterText model = new CounterText();
		if (params.containsKey(TEXT)) {
			model.setText(params.get(TEXT));
		}
		if (params.containsKey(IS_MULTI_LINE)) {
		}
		if (params.containsKey(SIZE)) {
			model.setTextSize(Float.parseFloat(params.get(SIZE)));
		}
		if (params.containsKey(COLOR)) {
			model.setTextColor(Integer.parseInt(params.get(COLOR)));
		}
		if (params.containsKey(IS_BOLD)) {
			model.setFakeBold(Boolean.parseBoolean(params.get(IS_BOLD)));
		}
		if (params.containsKey(MAX_WIDTH)) {
		}
		if (params.containsKey(VERTICAL_ALIGN)) {
		}
		if (params.containsKey(HORIZON_ALIGN)) {
			model.setAlign(Integer.parseInt(params.get(HORIZON_ALIGN)));
		}
		if (params.containsKey(TEXT_X)) {
			// Writes straight into the node's position vector before the node is wrapped.
			model.position().x = Float.parseFloat(params.get(TEXT_X));
		}
		if (params.containsKey(TEXT_Y)) {
			model.position().y = Float.parseFloat(params.get(TEXT_Y));
		}
		TextWidget widget = new TextWidget(context, model);
		return widget;
	}

	@Override
	public ParameterObject handle(String signal, ParameterObject... params) {
		// Parameters are read by index with no length check, so each matched signal needs at least
		// one entry.
		if (model != null) {
			if (SET_TEXT.equals(signal)) {
				model.setText(params[0].mSValue);
			} else if (SET_MULTI_LINE_STATE.equals(signal)) {
			} else if (SET_SIZE.equals(signal)) {
				model.setTextSize(params[0].mFValue);
			} else if (SET_COLOR.equals(signal)) {
				// Colour and alignment arrive as floats and are cast to int.
				model.setTextColor((int) params[0].mFValue);
			} else if (SET_BOLD.equals(signal)) {
				model.setFakeBold(params[0].mBValue);
			} else if (SET_MAX_WIDTH.equals(signal)) {
			} else if (SET_VERTICAL_ALIGN.equals(signal)) {
			} else if (SET_HORIZON_ALIGN.equals(signal)) {
				model.setAlign((int) params[0].mFValue);
			} else if (SET_TEXT_X.equals(signal)) {
				model.position().x = params[0].mFValue;
			} else if (SET_TEXT_Y.equals(signal)) {
				model.position().y = params[0].mFValue;
			} else if (SET_TEXT_Z.equals(signal)) {
				model.position().z = params[0].mFValue;
			} else if (GET_TEXT.equals(signal)) {
				String text = model.getText();
				// Returns early, so getText is never passed to the superclass.
				return new ParameterObject(text);
			} else if (SET_RESULT_PERCENT.equals(signal)) {
				model.setStart(params[0].mFValue);
			} else if (START_PERCENT.equals(signal)) {
				// The float argument is truncated to an int before counting starts.
				model.startCounting((int) params[0].mFValue);
			} else if (UPDATE_RESULT_PERCENT.equals(signal)) {
				model.updateLayout();
			} else if (RESET_CLEAN_RESULT.equals(signal)) {
				model.reset();
			}
		}
		// Reached for every other signal, including unrecognised ones and all signals when model
		// is null.
		return super.handle(signal, params);
	}
}
