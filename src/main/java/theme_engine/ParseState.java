/*
 * Mutable cursor for one parse: the current and parent models, plus the script name, action and
 * args awaiting registration.
 */
package theme_engine;

import theme_engine.model.ModelNode;

class ParseState {
	final ThemeXMLParser owner;
	ModelNode model;
	ModelNode parentModel;

	String modelName;
	String action;
	String args;

	public ParseState(ThemeXMLParser themeXMLParser, ModelNode model) {
		this.owner = themeXMLParser;
		this.model = model;
		this.parentModel = null;
		modelName = null;
		action = null;
		args = null;
	}
}
