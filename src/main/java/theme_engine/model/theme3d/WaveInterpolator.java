/*
 * Model node type produced by create, which builds the instance and runs the inherited init with
 * the parser and the parent node.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ModelNode;

public class WaveInterpolator extends ModelNode {

    public static WaveInterpolator create(final XmlPullParser parser, ModelNode parent) {
        WaveInterpolator instance = new WaveInterpolator();
        instance.init(parser, instance, parent);
        return instance;
    }

    /**
     * Private, so create is the only way to obtain an initialised instance from outside.
     */
    private WaveInterpolator() {
    }

}
