/*
 * Model node type produced by create, which builds the instance and runs the inherited init with
 * parser and parent.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ModelNode;

public class Group extends ModelNode {

    public static Group create(final XmlPullParser parser, ModelNode parent) {
        Group instance = new Group();
        instance.init(parser, instance, parent);
        return instance;
    }

    /**
     * Private constructor keeps creation going through create.
     */
    private Group() {
    }

}
