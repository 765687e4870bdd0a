/*
 * Model node type produced by create, which builds the instance and runs the inherited init with
 * parser and parent.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ModelNode;

public class DValueInterpolator extends ModelNode {

    public static DValueInterpolator create(final XmlPullParser parser, ModelNode parent) {
        DValueInterpolator instance = new DValueInterpolator();
        instance.init(parser, instance, parent);
        return instance;
    }

    /**
     * Private, so create is the only way to obtain an initialised instance from outside.
     */
    private DValueInterpolator() {
    }

}
