/*
 * Model node for the Folder element, made only by create, which hands the parser, the new node and
 * the parent to ModelNode.init.
 */
package theme_engine.model.config;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ModelNode;

public class Folder extends ModelNode {

    private Folder() {     
    }
    
    public static Folder create(XmlPullParser parser, ModelNode parent)
    {
        Folder node = new Folder();
        node.init(parser, node, parent);
        return node;
    }    
}
