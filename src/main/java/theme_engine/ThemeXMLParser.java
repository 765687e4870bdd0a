/*
 * Loads a theme document from a file, decodes it through ScriptDecoder, and walks it with an XML
 * pull parser to build a tree of ModelNode objects. Tags in the descriptor's model key set are
 * created by reflection with the current model as parent; other tags are treated as script.
 * Command tags are collected, GlobalVar tags set globals on the engine context, and each Function
 * is registered with the commands gathered since its start. A temporary DefaultModelNode anchors
 * the tree, and its first child is returned as the root.
 */
package theme_engine;

import android.util.Log;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import theme_engine.model.DefaultModelNode;
import theme_engine.model.ModelNode;
import theme_engine.script.CommandParser.Command;
import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptEngine;
import theme_engine.script.ScriptDecoder;

public class ThemeXMLParser extends AbsParserDelegate {
	private static String TAG = "ThemeXMLParser";
	private static boolean DEBUG = false;

	private ModelDescriptor modelConfig;

	public ThemeXMLParser(ScriptEngine engine, ModelDescriptor modelDescriptor) {
		super(engine);
		this.modelConfig = modelDescriptor;
	}

	/**
	 * 解析每一个模型
	 */
	private void handleModelStart(XmlPullParser parser, ParseState parseState,
			ParseListener listener) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		// The class name is the descriptor's prefix followed by the tag name, and that class must
		// expose a static create(XmlPullParser, ModelNode). The current model is passed in as the
		// new node's parent.
		ModelNode instance = (ModelNode) Class
				.forName(modelConfig.getEntityFullClassnamePrefix() + parser.getName())
				.getMethod("create", XmlPullParser.class, ModelNode.class)
				.invoke(null, parser, parseState.model);
		if (listener != null) {
			listener.onModelStart(instance);
		}
		// The previous current model becomes the parent, so the matching end tag can step back to
		// it.
		parseState.parentModel = parseState.model;// start时才进入模型
		parseState.model = instance;
	}

	private void handleModelEnd(ParseListener listener, ParseState parseState) {
		ModelNode instance = parseState.model;
		if (listener != null) {
			listener.onModelEnd(instance);
		}
		// 替换当前model为父模型
		parseState.model = parseState.parentModel;
		// ParseState keeps only one parent reference, so the new parent is read back from the node
		// itself; this relies on each model's getParent being set.
		parseState.parentModel = parseState.model.getParent();
	}

	private ModelNode finishRootModel(ParseState parseState,
			ParseListener listener) {
		// 临时根节点下的第一个子节点即为主题根模型
		ModelNode model = (ModelNode) parseState.model.getChildren().get(0);
		// Detaching the root from the temporary DefaultModelNode leaves the returned theme with no
		// parent.
		model.setParent(null);
		if (listener != null) {
			listener.onParseEnd();
		}
		return model;
	}

	/**
	 * 每一个script
	 */
	private void handleScriptTag(XmlPullParser parser, ParseState parseState,
			List<Command> cmds) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {

		if (commandNames.contains(parser.getName())) {

			// The tag is mapped to a CommandParser nested class name, and the command's position
			// in the current list is passed as its index.
			Command c = (Command) Class
					.forName("theme_engine.script.CommandParser."
							+ lookupCommandName(parser.getName()))
					.getMethod("create", XmlPullParser.class, int.class)
					.invoke(null, parser, cmds.size());

			cmds.add(c);
		} else if (ModelConstants.SCRIPT.equals(parser.getName())) {
			// Functions registered later in this Script are keyed by the enclosing model's name.
			parseState.modelName = parseState.model.getName();
			if (DEBUG) {
				Log.d(TAG, "set model name:" + parseState.modelName);
			}
		} else if (ModelConstants.GLOBAL_VAR.equals(parser.getName())) {
			String globalName = parser.getAttributeValue(null,
					ModelConstants.NAME);
			ParameterObject param = new ParameterObject(
					parser.getAttributeValue(null, ModelConstants.TYPE),
					parser.getAttributeValue(null, ModelConstants.VALUE));

			if (DEBUG) {
				Log.d(TAG,
						"engine add global (name:" + globalName + " ,type:"
								+ parser.getAttributeValue(null, ModelConstants.TYPE) + " ,value:"
								+ parser.getAttributeValue(null, ModelConstants.VALUE) + ")");
			}
			// Globals go into the engine context as soon as the start tag is seen, not at its end
			// tag.
			context.setGlobal(globalName, param);
		} else if (ModelConstants.FUNCTION.equals(parser.getName())) {
			// clear commands
			cmds.clear();
			// After the clear above, command indexes restart at zero for each function. Action and
			// args are held until the end tag.
			parseState.action = parser.getAttributeValue(null,
					ModelConstants.ACTION);
			parseState.args = parser.getAttributeValue(null,
					ModelConstants.ARGS);
		}
	}

	/**
	 * function结束后，注册命令集
	 */
	private void registerFunction(XmlPullParser parser, ParseState parseState,
			List<Command> cmds) {
		String tag = parser.getName();
		// function
		if (ModelConstants.FUNCTION.equals(tag)) {
			// A copy is needed because cmds is cleared and reused at the next Function start,
			// which would otherwise empty the registered command list.
			List<Command> tmpList = new ArrayList<Command>();
			tmpList.addAll(cmds);
			if (DEBUG) {
				Log.d(TAG, "engine register (name:" + parseState.modelName + " ,action:"
						+ parseState.action + " ,command count:" + tmpList.size() + ")");
			}
			context.registerFunction(parseState.modelName, parseState.action,
					parseState.args, tmpList);
		}
	}

	/**
	 * @param tag
	 * @return Command className
	 */
	private String lookupCommandName(String tag) {
		return (String) commandClassNames.get(tag);
	}

	/**
	 * 加载 assetsPath 加上路径后缀对应的脚本文件，解码后解析为模型树
	 */
	public ModelNode loadModel(String assetsPath, ParseListener parserListener) {
		InputStream in = null;
		ModelNode theme = null;
		String myPath = assetsPath + modelConfig.getPathSuffix();
		File file = new File(myPath);
		// A missing file returns null without opening anything.
		if (!file.exists()) {
			return theme;
		}
		try {
			in = new FileInputStream(file);
			in = ScriptDecoder.decode(in, assetsPath);
			theme = parseModel(in, parserListener);
			return theme;
		} catch (Exception e) {
			e.printStackTrace();
			return theme;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private ModelNode parseModel(InputStream in, ParseListener parserListener)
			throws IOException, ClassNotFoundException, IllegalAccessException,
			NoSuchMethodException, InvocationTargetException,
			XmlPullParserException {

		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(in, "UTF-8");
		int event = parser.getEventType();

		ParseState parseState = new ParseState(this, null);
		List<Command> cmds = new ArrayList<Command>();
		while (event != XmlPullParser.END_DOCUMENT) {
			switch (event) {
				case XmlPullParser.START_DOCUMENT:
					// The temporary root is installed before any tag, so the first model already
					// has a parent.
					pushModel(parseState, parserListener);
					break;
				case XmlPullParser.START_TAG:
					// model
					if (modelConfig.getModelKeySet().contains(parser.getName())) {
						handleModelStart(parser, parseState, parserListener);
					} else {
						handleScriptTag(parser, parseState, cmds);
					}
					break;
				case XmlPullParser.END_TAG:
					// model
					if (modelConfig.getModelKeySet().contains(parser.getName())) {
						// End tags are split into model and script the same way as start tags.
						handleModelEnd(parserListener, parseState);
					} else {
						registerFunction(parser, parseState, cmds);
					}

					break;
			}
			event = parser.next();
		}
		// With balanced tags, the current model is back at the temporary root here.
		return finishRootModel(parseState, parserListener);
	}

	private ModelNode pushModel(ParseState parseState,
			ParseListener parserListener) {
		ModelNode theme = new DefaultModelNode();
		parseState.parentModel = parseState.model;
		parseState.model = theme;
		if (parserListener != null) {
			parserListener.onParseStart();
		}
		return theme;
	}
}
