/*
 * Draws its children one at a time, wrapping each draw in start and end hooks. Before the base
 * prepare runs, it calls the onLayout hook and then shows or hides itself according to whether its
 * display area is valid.
 */
package com.cmcm.gl.engine.c3dengine.objects;

public class ClipGroup extends SceneNode {

    /**
     * Every child must be a SceneNode, or the cast throws. Children with an invalid
     * displayArea are skipped.
     */
    public void drawChild() {
        if (renderChildren()) {
            int len = numChildren();
            for (int i = 0; i < len; ++i) {
                SceneNode child = (SceneNode) children().get(i);
                if (child.displayArea().isValid()) {
                    onDrawChildStart(child);
                    child.dispatchDraw();
                    onDrawChildEnd(child);
                }

            }
        }
    }

    public void onLayout() {
    }

    @Override
    public void prepare(TexturePreparer appearance) {
        // A subclass override of onLayout runs before the validity check below reads displayArea,
        // so any change it makes counts.
        onLayout();
        if (displayArea().isValid()) {
            visible(Boolean.valueOf(true));
        } else {
            visible(Boolean.valueOf(false));
        }
        super.prepare(appearance);
    }
}
