/*
 * Root model node for the ThemeBasicConfig element; the private constructor leaves create, which
 * runs ModelNode.init with the parser, the node and its parent, as the only builder.
 */
package theme_engine.model.config;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ModelNode;

public class ThemeBasicConfig extends ModelNode {
    
    
    private ThemeBasicConfig() {     
    }
    
    public static ThemeBasicConfig create(XmlPullParser parser, ModelNode parent)
    {
        ThemeBasicConfig node = new ThemeBasicConfig();
        node.init(parser, node, parent);
        return node;
    }    
}
