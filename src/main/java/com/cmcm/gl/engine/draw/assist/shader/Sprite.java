/*
 * Describes one sprite quad: computeCorners places the corners from position, width and height,
 * commit copies them into the target's vertex slots, and SpriteBatch reads the sprite's 4x4
 * matrix.
 */
package com.cmcm.gl.engine.draw.assist.shader;

import com.cmcm.gl.engine.c3dengine.particle.Billboard;

public class Sprite extends Billboard {

    /**
     * Stored by reference as passed to setMatrix; while it is null, SpriteBatch skips this sprite.
     */
    float[] matrix;
    boolean dirty = false;
    @Override
    public void computeCorners() {
        // The quad hangs down from position: position (10, 5) with width 4 and height 3 gives
        // topLeft (10, 5), topRight (14, 5), bottomLeft (10, 2) and bottomRight (14, 2), all at z
        // 0.
        final float x2 = getWidth();
        final float y2 = getHeight();
        bottomRight.x = position.x + x2;
        bottomRight.y = -y2 + position.y;
        bottomRight.z = 0;
        bottomLeft.x = position.x + 0;
        bottomLeft.y = -y2 + position.y;
        bottomLeft.z = 0;
        topRight.x = x2 + position.x;
        topRight.y = position.y + 0;
        topRight.z = 0;
        topLeft.x = position.x + 0;
        topLeft.y = position.y + 0;
        topLeft.z = 0;
    }

    @Override
    public void commit() {
        // Each corner goes to its own vertex slot of the batch.
        target.set(vertexIndex0, bottomRight);
        target.set(vertexIndex1, bottomLeft);
        target.set(vertexIndex2, topRight);
        target.set(vertexIndex3, topLeft);
    }

    public void setMatrix(float[] mx) {
        matrix = mx;
    }

    public float[] getMatrix() {
        return matrix;
    }
}
