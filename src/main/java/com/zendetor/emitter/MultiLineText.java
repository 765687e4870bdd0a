/*
 * A scene object whose background height grows with the number of lines in its text.
 */
package com.zendetor.emitter;

import com.zendetor.engine.core.EffectContext;

public class MultiLineText extends SceneObject {

    String text;

	boolean initialized = false;

	public MultiLineText(EffectContext context, String text) {
		super(context);

		this.text = text;

        String[] strs = text.split("\n");

		// Two lines give (2*2+1)*36 = 180. split drops trailing empty strings, so "a\n" counts as
		// one line.
		int lineHeight = (2 * strs.length + 1) * 36;
		BackgroundLayer bg = new BackgroundLayer(this, 1080.f, lineHeight,  lineHeight);
		setNode(bg);
	}
}
