/*
 * Image subtype built by create; it reaches Image's protected constructor through its own
 * protected one.
 */
package theme_engine.model.theme3d;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ModelNode;

public class ParallaxImage extends Image {

    /**
     * Hides Image.create so this factory returns a ParallaxImage rather than a plain Image.
     */
    public static ParallaxImage create(final XmlPullParser parser, ModelNode parent) {
        ParallaxImage instance = new ParallaxImage();
        instance.init(parser, instance, parent);
        return instance;
    }

    protected ParallaxImage() {
    }

}
