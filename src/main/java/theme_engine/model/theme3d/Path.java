/*
 * Model node type produced by create, which builds the instance and runs the inherited init with
 * parser and parent.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ModelNode;

public class Path extends ModelNode {

    public static Path create(final XmlPullParser parser, ModelNode parent) {
        Path instance = new Path();
        instance.init(parser, instance, parent);
        return instance;
    }

    /**
     * Private constructor keeps creation going through create.
     */
    private Path() {
    }

}
