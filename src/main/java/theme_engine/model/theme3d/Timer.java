/*
 * Model node type produced by create, which builds the instance and runs the inherited init with
 * parser and parent.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ModelNode;

/**
 * Final and privately constructed, so it cannot be subclassed or built outside create.
 */
public final class Timer extends ModelNode {

    public static Timer create(final XmlPullParser parser, ModelNode parent) {
        Timer instance = new Timer();
        instance.init(parser, instance, parent);
        return instance;
    }

    private Timer() {
    }

}
