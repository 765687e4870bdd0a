/*
 * Group that lays its visible children out left to right in a single row and resolves hits by x
 * alone. onLayout places each child and adds up the row width, which width() then reports and
 * which sizes the layout together with the height set from outside.
 */
package com.cmcm.gl.engine.c3dengine.widget;

import com.cmcm.gl.engine.c3dengine.objects.ClipGroup;
import com.cmcm.gl.engine.c3dengine.objects.SceneNode;

public class O3DLinearLayout extends ClipGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private float mHeight = 0.0f;
    private int mOrientation = 0;
    private float mPaddingLeft;
    private float mWidth = 0.0f;

    @Override
    public SceneNode getHittingTarget(float screenX, float screenY, boolean isRecursive) {
        // Only x is tested, against each visible child's span from its position to position plus
        // maxX, and the first match in child order wins.
        screenX -= position().x;
        for (int i = 0; i < numChildren(); i++) {
            SceneNode item = (SceneNode) children().get(i);
            if (!item.visible()) {
                continue;
            }
            float x = item.position().x;
            float x2 = item.maxX() + x;
            if (screenX > x && screenX < x2) {
                return item;
            }
        }
        return null;
    }

    @Override
    public float height() {
        return this.mHeight;
    }

    @Override
    public void height(float height) {
        this.mHeight = height;
    }

    @Override
    public void onLayout() {
        // Example: padding 10 and visible children 20 and 30 wide land at x 10 and 30, giving
        // width 60; hidden children keep their old position and add nothing.
        this.mWidth = this.mPaddingLeft;
        int N = numChildren();
        for (int i = 0; i < N; i++) {
            SceneNode item = (SceneNode) children().get(i);
            if (item.visible()) {
                item.position().x = this.mWidth;
                this.mWidth += item.maxX() - item.minX();
            }
        }
        layout(0.0f, (-this.mHeight) / 2.0f, this.mWidth, this.mHeight / 2.0f);
    }

    public void setOrientation(int orientation) {
        if (this.mOrientation != orientation) {
            this.mOrientation = orientation;
        }
    }

    public void setPaddingLeft(float padding) {
        this.mPaddingLeft = padding;
    }

    @Override
    public float width() {
        return this.mWidth;
    }
}
