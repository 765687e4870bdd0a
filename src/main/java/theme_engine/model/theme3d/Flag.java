/*
 * Model node type produced by create, which builds the instance and runs the inherited init with
 * parser and parent.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ModelNode;

public class Flag extends ModelNode {

    public static Flag create(final XmlPullParser parser, ModelNode parent) {
        Flag instance = new Flag();
        instance.init(parser, instance, parent);
        return instance;
    }

    /**
     * Private constructor keeps creation going through create.
     */
    private Flag() {
    }

}
