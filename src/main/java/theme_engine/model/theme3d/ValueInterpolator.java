/*
 * Model node type produced by create, which builds the instance and runs the inherited init with
 * the parser and the parent node.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ModelNode;

public class ValueInterpolator extends ModelNode {

    public static ValueInterpolator create(final XmlPullParser parser, ModelNode parent) {
        ValueInterpolator instance = new ValueInterpolator();
        instance.init(parser, instance, parent);
        return instance;
    }

    /**
     * Private, so create is the only way to obtain an initialised instance from outside.
     */
    private ValueInterpolator() {
    }

}
