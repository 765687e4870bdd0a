/*
 * Model node type produced by create, which builds the instance and runs the inherited init with
 * parser and parent.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ModelNode;

/**
 * No constructor is declared, so the implicit public one applies.
 */
public class ImageSwitch extends ModelNode {

    public static ImageSwitch create(final XmlPullParser parser, ModelNode parent) {
        ImageSwitch instance = new ImageSwitch();
        instance.init(parser, instance, parent);
        return instance;
    }

}
