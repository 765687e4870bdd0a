/*
 * Model node type produced by create, which builds the instance and runs the inherited init with
 * parser and parent.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ModelNode;

public class ParticleEmitter extends ModelNode {

    public static ParticleEmitter create(final XmlPullParser parser, ModelNode parent) {
        ParticleEmitter instance = new ParticleEmitter();
        instance.init(parser, instance, parent);
        return instance;
    }

    /**
     * Private, so create is the only way to obtain an initialised instance from outside.
     */
    private ParticleEmitter() {
    }

}
