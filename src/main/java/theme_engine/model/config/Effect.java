/*
 * Model node for the Effect element; the private constructor leaves create, which calls
 * ModelNode.init with parser, node and parent, as the only way in.
 */
package theme_engine.model.config;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ModelNode;

public class Effect extends ModelNode {
    
    private Effect() {     
    }
    
    public static Effect create(XmlPullParser parser, ModelNode parent)
    {
        Effect node = new Effect();
        node.init(parser, node, parent);
        return node;
    }    
    
    
}
