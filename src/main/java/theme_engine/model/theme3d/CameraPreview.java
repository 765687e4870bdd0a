/*
 * Model node type built from an XmlPullParser position under a parent node through its static
 * create factory.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ModelNode;

public class CameraPreview extends ModelNode {

    /**
     * Builds a fresh node and hands the parser, the node itself and the parent to the inherited
     * init.
     */
    public static CameraPreview create(final XmlPullParser parser, ModelNode parent) {
        CameraPreview instance = new CameraPreview();
        instance.init(parser, instance, parent);
        return instance;
    }

    /**
     * Protected so subclasses can extend this node.
     */
    protected CameraPreview() {
    }

}
