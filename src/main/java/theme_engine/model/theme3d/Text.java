/*
 * Model node type produced by create, which builds the instance and runs the inherited init with
 * parser and parent.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ModelNode;

public class Text extends ModelNode {

    public static Text create(final XmlPullParser parser, ModelNode parent) {
        Text instance = new Text();
        instance.init(parser, instance, parent);
        return instance;
    }

    /**
     * Protected so subclasses can extend this node.
     */
    protected Text() {
    }

}
