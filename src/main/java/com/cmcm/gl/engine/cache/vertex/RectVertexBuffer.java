/*
 * Stores rectangles as two triangles each in a float array and copies the whole array into the
 * inherited direct vertex buffer on upload. setRect fills one slot, and upload must follow before
 * the vertices are read.
 */
package com.cmcm.gl.engine.cache.vertex;

import android.graphics.RectF;

import java.nio.Buffer;

public class RectVertexBuffer extends VertexBuffer {

    private float[] rectData;
    private int rectCount;

    /**
     * Six vertices of three floats per rectangle gives 18 floats each, matching the capacity the
     * superclass allocates for rectCount * 6.
     */
    public RectVertexBuffer(int rectCount) {
        super(rectCount * 6);
        this.rectCount = rectCount;
        this.rectData = new float[6 * 3 * rectCount];
    }

    /**
     * Uploads the internally stored rect coordinates to the vertex buffer
     */
    public void upload() {
        ((Buffer) vertices).position(0);
        // After the put, the position sits at the end, so readers should go through
        // rewindVertices.
        vertices.put(rectData);
    }

    public void setRect(int offset, RectF rect) {

        if (offset >= rectCount) {
            throw new IllegalArgumentException("index must be less than rectangle count: " + rectCount);
        }

        // Converts the slot index to a float index, so slot 2 starts at 36. Y values are negated,
        // and the vertices run left-top, left-bottom, right-top, then right-top, left-bottom,
        // right-bottom, with z always 0.
        offset *= 6 * 3;

        rectData[offset++] = rect.left;
        rectData[offset++] = -rect.top;
        rectData[offset++] = 0.0f;

        rectData[offset++] = rect.left;
        rectData[offset++] = -rect.bottom;
        rectData[offset++] = 0.0f;

        rectData[offset++] = rect.right;
        rectData[offset++] = -rect.top;
        rectData[offset++] = 0.0f;

        rectData[offset++] = rect.right;
        rectData[offset++] = -rect.top;
        rectData[offset++] = 0.0f;

        rectData[offset++] = rect.left;
        rectData[offset++] = -rect.bottom;
        rectData[offset++] = 0.0f;

        rectData[offset++] = rect.right;
        rectData[offset++] = -rect.bottom;
        rectData[offset++] = 0.0f;
    }
}
