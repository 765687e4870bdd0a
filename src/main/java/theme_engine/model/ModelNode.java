/*
 * Builds a node from an XmlPullParser that is positioned on an element. init copies the element's
 * attributes into the node, takes its name from the "name" attribute, and links the node under its
 * parent by setting the parent pointer and appending to the parent's child list. getAttrs and
 * getChildren return the live collections, not copies. ScriptXmlWriter iterates these collections
 * directly, so any change made through them shows up in the output.
 */
package theme_engine.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.ModelConstants;

/**
 * Tree node with a name, an attribute map, an ordered child list and a parent link.
 */
public abstract class ModelNode implements ModelConstants {
    private Map<String, String> mAttrs = new HashMap<String, String>();
    private List<ModelNode> mChildren = new ArrayList<ModelNode>();
    private String mName;
    private ModelNode mParent;

    private void fillNameAndAttrs(XmlPullParser parser, ModelNode node) {
        // A missing name attribute leaves the name null. The loop below also copies the name
        // attribute into the attribute map.
        node.setName(parser.getAttributeValue(null, "name"));
        int attrCount = parser.getAttributeCount();
        for (int i = 0; i < attrCount; i++) {
            node.putAttr(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
    }

    protected void addChild(ModelNode child) {
        mChildren.add(child);
    }

    public Map<String, String> getAttrs(){
        return mAttrs;
    }

    public List<ModelNode> getChildren(){
        return mChildren;
    }

    /**
     * A DefaultModelNode named "clock" gives "DefaultModelNode(name:clock)".
     */
    public String getIdentity(){
        return (getClass().getSimpleName() + "(name:" + getName() + ")");
    } 

    public String getName() {
        return mName;
    }

    public ModelNode getParent() {
        return mParent;
    }

    protected void init(XmlPullParser parser, ModelNode node, ModelNode parent) {
        // This works on the node argument, not on this, so any instance can initialize another
        // node.
        node.fillNameAndAttrs(parser, node);
        node.setParent(parent);
        // A null parent throws NullPointerException here, after the node's name, attributes and
        // parent have already been set.
        parent.addChild(node);
    }

    public void putAttr(String name, String value) {
        mAttrs.put(name, value);
    }

    public void setName(String name){
        mName = name;
    }
    
    public void setParent(ModelNode node){
        mParent = node;
    }
}
