/*
 * Model node type produced by create, which builds the instance and runs the inherited init with
 * parser and parent.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ModelNode;

public class Model extends ModelNode {

    public static Model create(final XmlPullParser parser, ModelNode parent) {
        Model instance = new Model();
        instance.init(parser, instance, parent);
        return instance;
    }

    /**
     * Private constructor keeps creation going through create.
     */
    private Model() {
    }

}
