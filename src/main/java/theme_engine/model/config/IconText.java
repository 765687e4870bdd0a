/*
 * Model node for the IconText element, obtained only from create, which sets it up through
 * ModelNode.init with the parser, itself and the parent node.
 */
package theme_engine.model.config;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ModelNode;

public class IconText extends ModelNode {
    
    private IconText() {     
    }
    
    public static IconText create(XmlPullParser parser, ModelNode parent)
    {
        IconText node = new IconText();
        node.init(parser, node, parent);
        return node;
    }    
    
    
}
