/*
 * Model node type produced by create, which builds the instance and runs the inherited init with
 * parser and parent.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ModelNode;

public class Wallpaper extends ModelNode {

    public static Wallpaper create(final XmlPullParser parser, ModelNode parent) {
        Wallpaper instance = new Wallpaper();
        instance.init(parser, instance, parent);
        return instance;
    }

    /**
     * Private, so create is the only way to obtain an instance from outside.
     */
    private Wallpaper() {
    }

}
