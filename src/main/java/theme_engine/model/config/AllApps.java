/*
 * Model node for the AllApps element; instances come only from create, which runs ModelNode.init
 * with the parser, itself and the parent.
 */
package theme_engine.model.config;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ModelNode;

public class AllApps extends ModelNode { 

    private AllApps() {     
    }
    
    public static AllApps create(XmlPullParser parser, ModelNode parent)
    {
        AllApps node = new AllApps();
        node.init(parser, node, parent);
        return node;
    }
}
