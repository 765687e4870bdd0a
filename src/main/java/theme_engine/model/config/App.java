/*
 * Model node for the App element, built only through create, which passes the parser, the new node
 * and its parent to ModelNode.init.
 */
package theme_engine.model.config;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.model.ModelNode;

public class App extends ModelNode {
    
    private App() {     
    }
    
    public static App create(XmlPullParser parser, ModelNode parent)
    {
        App node = new App();
        node.init(parser, node, parent);
        return node;
    }
}
