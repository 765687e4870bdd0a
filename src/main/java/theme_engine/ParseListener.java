/*
 * Callbacks fired as parsing starts, as each model opens and closes, and as parsing ends.
 */
package theme_engine;

import theme_engine.model.ModelNode;

public interface ParseListener {
	void onParseStart();

	void onModelStart(ModelNode instance);

	void onModelEnd(ModelNode instance);

	void onParseEnd();
}
