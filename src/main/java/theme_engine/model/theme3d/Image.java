/*
 * Model node type built by create; ParallaxImage extends it through the protected constructor.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ModelNode;

public class Image extends ModelNode {

    /**
     * Passes the new node itself to init alongside the parser and parent node.
     */
    public static Image create(final XmlPullParser parser, ModelNode parent) {
        Image instance = new Image();
        instance.init(parser, instance, parent);
        return instance;
    }

    protected Image() {
    }

}
