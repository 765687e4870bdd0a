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
public class Particle2D extends ModelNode {

    public static Particle2D create(final XmlPullParser parser, ModelNode parent) {
        Particle2D instance = new Particle2D();
        instance.init(parser, instance, parent);
        return instance;
    }

}
