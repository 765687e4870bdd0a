/*
 * Builds a textured rectangle as a 4x4 grid of vertices whose border rows and columns keep fixed
 * insets while the centre stretches. The constructor reads texture coordinates and insets from a
 * TextBounds and then lays out the positions. width, height and setSize rebuild the positions from
 * the stored insets. onDrawStart pushes changed buffers to VBOs before drawing.
 */
package com.cmcm.gl.engine.c3dengine.objects;

import com.cmcm.gl.engine.types.Color2;
import com.cmcm.gl.engine.types.buffers.ColorBuffer;
import com.cmcm.gl.engine.types.buffers.UvBuffer;
import com.cmcm.gl.engine.types.buffers.VertexBuffer;

@SuppressWarnings("ALL")
public class NinePatch extends Shape2 {
    private float rightInset;
    private float leftInset;
    private float bottomInset;
    private float topInset;
    /**
     * Multiplies every inset; this class never reassigns it, so insets are applied at their raw
     * size.
     */
    private float scale = 1.0F;

    public NinePatch(float viewSize, float windowW, TextBounds textBounds) {
        super(viewSize, windowW, 3, 3, new Color2(255, 50, 0, 100), false, false, false, true);
        // Must come before setSize, because updatePoints reads the insets that updateUvs fills in.
        this.updateUvs(textBounds);
        this.setSize(this.mWidth, this.mHeight);
    }

    /**
     * Vertices run row by row from bottom to top, and within each row from +x to -x. Index 0 is
     * bottom-right and 15 is top-left. Columns 1 and 2 and rows 1 and 2 sit at the insets.
     */
    private void updatePoints() {
        float halfWidth = this.mWidth / 2.0F;
        float halfHeight = this.mHeight / 2.0F;
        float bottom = -halfHeight;
        this.points().set(0, halfWidth, bottom, 0.0F);
        this.points().set(1, halfWidth - this.rightInset * this.scale, bottom, 0.0F);
        this.points().set(2, -halfWidth + this.leftInset * this.scale, bottom, 0.0F);
        this.points().set(3, -halfWidth, bottom, 0.0F);
        float innerBottom = -halfHeight + this.bottomInset * this.scale;
        this.points().set(4, halfWidth, innerBottom, 0.0F);
        this.points().set(5, halfWidth - this.rightInset * this.scale, innerBottom, 0.0F);
        this.points().set(6, -halfWidth + this.leftInset * this.scale, innerBottom, 0.0F);
        this.points().set(7, -halfWidth, innerBottom, 0.0F);
        float innerTop = halfHeight - this.topInset * this.scale;
        this.points().set(8, halfWidth, innerTop, 0.0F);
        this.points().set(9, halfWidth - this.rightInset * this.scale, innerTop, 0.0F);
        this.points().set(10, -halfWidth + this.leftInset * this.scale, innerTop, 0.0F);
        this.points().set(11, -halfWidth, innerTop, 0.0F);
        this.points().set(12, halfWidth, halfHeight, 0.0F);
        this.points().set(13, halfWidth - this.rightInset * this.scale, halfHeight, 0.0F);
        this.points().set(14, -halfWidth + this.leftInset * this.scale, halfHeight, 0.0F);
        this.points().set(15, -halfWidth, halfHeight, 0.0F);
    }

    /**
     * Column u values come from top/offsetX and left/offsetX, and row v values from bottom/offsetY
     * and right/offsetY, with the outer corners pinned to 0 and 1. For offsetX 100 and top 80,
     * column 1 gets u 0.8 and rightInset becomes 20. A zero offsetX or offsetY yields infinite or
     * NaN coordinates rather than an exception.
     */
    private void updateUvs(TextBounds bounds) {
        float left = bounds.left;
        float top = bounds.top;
        float right = bounds.right;
        float bottom = bounds.bottom;
        float offsetX = bounds.offsetX;
        float offsetY = bounds.offsetY;
        this.uvs().set(0, 1.0F, 1.0F);
        this.uvs().set(3, 0.0F, 1.0F);
        this.uvs().set(12, 1.0F, 0.0F);
        this.uvs().set(15, 0.0F, 0.0F);
        this.uvs().set(1, top / offsetX, 1.0F);
        this.uvs().set(2, left / offsetX, 1.0F);
        this.uvs().set(4, 1.0F, bottom / offsetY);
        this.uvs().set(5, top / offsetX, bottom / offsetY);
        this.uvs().set(6, left / offsetX, bottom / offsetY);
        this.uvs().set(7, 0.0F, bottom / offsetY);
        this.uvs().set(8, 1.0F, right / offsetY);
        this.uvs().set(9, top / offsetX, right / offsetY);
        this.uvs().set(10, left / offsetX, right / offsetY);
        this.uvs().set(11, 0.0F, right / offsetY);
        this.uvs().set(13, top / offsetX, 0.0F);
        this.uvs().set(14, left / offsetX, 0.0F);
        // Each inset is the distance, in the bounds' units, from a texture edge to its stretch
        // line, so the border keeps that size on screen whatever the width or height.
        this.rightInset = offsetX - top;
        this.leftInset = left;
        this.bottomInset = offsetY - bottom;
        this.topInset = right;
    }

    @Override
    public float height() {
        return this.mHeight;
    }

    @Override
    public void height(float height) {
        this.mHeight = height;
        this.updatePoints();
    }

    @Override
    public void onDrawStart() {
        // Each buffer is uploaded only when it is dirty and VBOs are in use. Colours are
        // re-uploaded on every draw while their buffer is enabled, dirty or not.
        if (((VertexBuffer) this.vertices().points()).isDirty() && this.useVBO()) {
            this.updatePointsVBO();
        }

        if (((VertexBuffer) this.vertices().normals()).isDirty() && this.useVBO()) {
            this.updateNormalVBO();
        }

        if (((UvBuffer) this.vertices().uvs()).isDirty() && this.useVBO()) {
            this.updateUvsVBO();
        }

        ColorBuffer colorBuffer = (ColorBuffer) this.vertices().colors();
        if (colorBuffer != null && colorBuffer.isEnabled() && this.useVBO()) {
            this.updateColorVBO();
        }
    }

    @Override
    public float width() {
        return this.mWidth;
    }

    @Override
    public void width(float width) {
        this.mWidth = width;
        this.updatePoints();
    }

    public void setSize(float width, float height) {
        this.mWidth = width;
        this.mHeight = height;
        this.updatePoints();
    }
}
