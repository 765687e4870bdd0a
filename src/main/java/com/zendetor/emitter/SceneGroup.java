/*
 * Groups SceneObjects under a SceneNode that has no mesh of its own. The children list lives here,
 * and the add and remove methods keep each child's parent link in step with it. Bounds, prepare,
 * hit testing and drawing all walk the children in list order. dispatchDraw wraps the children in
 * one RenderState begin/end pair so the group's transform and alpha apply to them. An optional
 * RippleWaterListener gets prepareFrame just before the children draw.
 */
package com.zendetor.emitter;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.c3dengine.objects.TexturePreparer;
import com.cmcm.gl.engine.render.RenderState;
import com.cmcm.gl.engine.log.GlLog;
import com.zendetor.engine.core.EffectContext;

import java.util.ArrayList;

import theme_engine.script.CommandParser.ParameterObject;

public class SceneGroup extends SceneObject {
    public static final String ADD_CHILD_CMD = "addChild";
    /**
     * Holds SceneObjects only, and index order is both draw order and hit-test order.
     */
    private ArrayList children = new ArrayList();
    private RippleWaterListener listener;

    public SceneGroup(EffectContext engine) {
        super(engine, new SceneNode());
    }

    public void release() {
        // The parent's removeChild already calls setParent(null) on this group, and the field is
        // cleared again here. The children stay attached to this group.
        if (this.parent != null) {
            this.parent.removeChild(this);
            this.parent = null;
        }
    }

    @Override
    public void updateBounds() {
        // NaN means no value yet. The first child with a node sets each bound, and later children
        // widen it with min and max. With no such child, all six values stay NaN. For example, a
        // child spanning x -1..1 at position 5 and another spanning 0..2 at position 0 give minX =
        // min(4, 0) = 0 and maxX = max(6, 2) = 6.
        float minX = Float.NaN;
        float minY = Float.NaN;
        float minZ = Float.NaN;
        float maxX = Float.NaN;
        float maxY = Float.NaN;
        float maxZ = Float.NaN;
        for (int i = 0; i < this.children.size(); i++) {
            SceneObject child = (SceneObject) this.children.get(i);
            SceneNode node = child.getNode();
            if (node != null) {
                // A child's box is computed on demand when it has not been initialised yet.
                if (!node.isInitAABB()) {
                    node.calAABB();
                }
                if (Float.isNaN(minX)) {
                    minX = node.minX() + node.position().x;
                } else {
                    minX = Math.min(minX, node.minX() + node.position().x);
                }
                if (Float.isNaN(minY)) {
                    minY = node.minY() + node.position().y;
                } else {
                    minY = Math.min(minY, node.minY() + node.position().y);
                }
                if (Float.isNaN(minZ)) {
                    minZ = node.minZ() + node.position().z;
                } else {
                    minZ = Math.min(minZ, node.minZ() + node.position().z);
                }
                if (Float.isNaN(maxX)) {
                    maxX = node.maxX() + node.position().x;
                } else {
                    maxX = Math.max(maxX, node.maxX() + node.position().x);
                }
                if (Float.isNaN(maxY)) {
                    maxY = node.maxY() + node.position().y;
                } else {
                    maxY = Math.max(maxY, node.maxY() + node.position().y);
                }
                if (Float.isNaN(maxZ)) {
                    maxZ = node.maxZ() + node.position().z;
                } else {
                    maxZ = Math.max(maxZ, node.maxZ() + node.position().z);
                }
            }
        }
        this.node.setAABB(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public int getChildCount() {
        return this.children.size();
    }

    public boolean removeChild(SceneObject content) {
        // ArrayList.remove(Object) drops the first equal entry, and the parent is cleared only
        // when something was removed.
        boolean re = this.children.remove(content);
        if (re) {
            content.setParent((SceneGroup) null);
        }
        return re;
    }

    @Override
    public SceneObject hitTest(float x, float y) {
        // The group's own hit wins first. After that, the first child in list order that reports a
        // hit wins.
        SceneObject ret = super.hitTest(x, y);
        if (ret != null) {
            return ret;
        }
        int i = 0;
        while (i < this.children.size()) {
            ret = ((SceneObject) this.children.get(i)).hitTest(x, y);
            if (ret == null) {
                i++;
            } else {
                return ret;
            }
        }
        return null;
    }

    public SceneObject removeChildAt(int index) {
        // An index outside 0..size-1 throws IndexOutOfBoundsException, not null.
        SceneObject ret = (SceneObject) this.children.remove(index);
        if (ret != null) {
            ret.setParent((SceneGroup) null);
        }
        return ret;
    }

    @Override
    public ParameterObject handle(String cmd, ParameterObject... params) {
        if (ADD_CHILD_CMD.equals(cmd)) {
            for (ParameterObject obj : params) {
                // Each parameter's mOValue is cast to SceneObject. The command then still falls
                // through to super.handle, whose result is returned.
                addChild((SceneObject) obj.mOValue);
            }
        }
        return super.handle(cmd, params);
    }

    @Override
    public void prepare(TexturePreparer texturePreparer) {
        super.prepare(texturePreparer);
        // The group itself is always prepared, but its children are prepared only while it is
        // visible with alpha above 0.
        if (getVisible() && getAlpha() > 0.0f) {
            for (int i = 0; i < this.children.size(); i++) {
                ((SceneObject) this.children.get(i)).prepare(texturePreparer);
            }
        }
    }

    public void addChild(SceneObject so) {
        // This only logs: the child is still added and reparented to this group.
        if (so.getParent() != null) {
            GlLog.log("SceneGroup", "addChild error , target parent is not null :" + so.getParent());
        }
        this.children.add(so);
        so.setParent(this);
    }

    public void addChildAt(SceneObject so, int position) {
        // There is no parent check here, and the position must be in 0..size.
        this.children.add(position, so);
        so.setParent(this);
    }

    public void setListener(RippleWaterListener listener) {
        this.listener = listener;
    }

    @Override
    public void dispatchDraw() {
        if (this.visible) {
            onPrepare();
            RenderState.begin();
            updateAnimators();
            if (this.renderer != null) {
                this.renderer.update();
            } else if (this.node.alpha() == 0.0f) {
                RenderState.end();
                removePendingAnimators();
                return;
            } else {
                // The group node has no mesh: its transform goes on the stack for the children.
                this.node.drawMVPMatrix();
            }
            // Alpha is set before the children draw so that they render with the group's alpha.
            RenderState.setAlphaColor(getAlpha(), this.node.getDefaultColor());
            if (this.listener != null) {
                this.listener.prepareFrame();
            }
            for (int i = 0; i < this.children.size(); i++) {
                ((SceneObject) this.children.get(i)).dispatchDraw();
            }
            RenderState.end();
            removePendingAnimators();
            onAfterDraw();
        }
    }
}
