package com.cmcm.gl.engine.c3dengine.gesture;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;

import java.util.ArrayList;

/**
 * Lays out TweenNodes on a grid of unitSize cells and routes the gestures of a scene node to the
 * listener of the TweenNode under the down event.
 */
public class GestureRouter {
    public float unitSize;
    public TweenNode touchTarget;
    private final SceneNode node;
    private final ArrayList<TweenNode> items = new ArrayList<TweenNode>();

    public GestureRouter(SceneNode node, float unitSize) {
        this.node = node;
        this.unitSize = unitSize;
        node.setMouseEventListener(new GestureForwarder(this, node));
    }

    public TweenNode add() {
        TweenNode item = new TweenNode(this);
        items.add(item);
        relayout(item);
        return item;
    }

    /** Sizes and places the node from its grid cells. */
    public void relayout(TweenNode item) {
        item.setGeometryF(item.offsetXRaw, item.offsetYRaw, item.rawWidth, item.rawHeight,
                unitSize * item.rawWidth, unitSize * item.rawHeight);
        item.position.set(unitSize * item.offsetXRaw, unitSize * item.offsetYRaw, 0);
        markDirty(item);
    }

    /** The node's look changed: asks for a new frame. */
    public void markDirty(TweenNode item) {
        node.invalidate();
    }

    /** The last added visible node whose cell holds the point (in the node's coordinates). */
    public TweenNode findTouchTarget(float x, float y) {
        for (int i = items.size() - 1; i >= 0; i--) {
            TweenNode item = items.get(i);
            if (item.isVisible() && x >= item.position.x && x < item.position.x + item.getWidth()
                    && y >= item.position.y && y < item.position.y + item.getHeight()) {
                return item;
            }
        }
        return null;
    }
}
