/*
 * Model node type produced by create, which builds the instance and runs the inherited init with
 * parser and parent.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ModelNode;

public class LightTail extends ModelNode {

    public static LightTail create(final XmlPullParser parser, ModelNode parent) {
        LightTail instance = new LightTail();
        instance.init(parser, instance, parent);
        return instance;
    }

    /**
     * Private, so create is the only way to obtain an initialised instance from outside.
     */
    private LightTail() {
    }

}
