/*
 * Model node type produced by create, which builds the instance and runs the inherited init with
 * parser and parent.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ModelNode;

public class Sphere extends ModelNode {

    public static Sphere create(final XmlPullParser parser, ModelNode parent) {
        Sphere instance = new Sphere();
        instance.init(parser, instance, parent);
        return instance;
    }

    /**
     * Private constructor keeps creation going through create.
     */
    private Sphere() {
    }

}
