/*
 * Model node for the Icon element; create is the only way to build one, running ModelNode.init
 * with the parser, node and parent.
 */
package theme_engine.model.config;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ModelNode;

public class Icon extends ModelNode {
    private Icon() {     
    }
    
    public static Icon create(XmlPullParser parser, ModelNode parent)
    {
        Icon node = new Icon();
        node.init(parser, node, parent);
        return node;
    }    
}
