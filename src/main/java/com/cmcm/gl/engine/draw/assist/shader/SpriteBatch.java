/*
 * Keeps a pool of Sprite quads and spreads each sprite's 4x4 matrix across four per-vertex
 * buffers, one matrix row per buffer, so that every corner of a sprite carries the same full
 * matrix. The count field tracks how far nextSprite has handed out sprites and sets how many
 * indices are drawn. An optional extra texture is prepared with the group and bound to texture
 * unit 1 when drawing. The recycle method clears count and the texture before it returns the batch
 * to DrawOpPool.
 */
package com.cmcm.gl.engine.draw.assist.shader;

import android.opengl.GLES20;

import com.cmcm.gl.engine.types.buffers.ColorBuffer;
import com.cmcm.gl.engine.c3dengine.particle.Billboard;
import com.cmcm.gl.engine.c3dengine.particle.ParticleGroupBase;
import com.cmcm.gl.engine.c3dengine.objects.TexturePreparer;
import com.cmcm.gl.engine.texture.RenewableTexture;
import com.cmcm.gl.engine.draw.DrawItem;

public class SpriteBatch extends ParticleGroupBase implements DrawItem {

    private RenewableTexture texture;
    private float widthValue;
    private float heightValue;
    /**
     * Static, so every SpriteBatch instance shares this one scratch array.
     */
    private static float[] tmpMatrix = new float[16];

    /**
     * Each buffer holds one row of a matrix, as four floats per vertex; a sprite takes four
     * vertices in each buffer.
     */
    private ColorBuffer row0Buffer;
    private ColorBuffer row1Buffer;
    private ColorBuffer row2Buffer;
    private ColorBuffer row3Buffer;
    private int count = 0;

    public SpriteBatch(int maxParticleCount) {
        this(maxParticleCount, true);
    }

    public SpriteBatch(int maxParticleCount, boolean deepCopy) {
        super(maxParticleCount, deepCopy);
        // count starts at the full capacity, so every slot counts as in use until setCount or
        // recycle lowers it.
        this.count = maxParticleCount;
        initBuffers(maxParticleCount);
    }

    private void initBuffers(int maxParticleCount) {
        final int stride = 1;
        // Example: maxParticleCount 3 gives vcount 12, so each buffer is created with capacity 48
        // and filled with twelve zero rows.
        int vcount = maxParticleCount * 4;
        row0Buffer = new ColorBuffer(vcount * stride * 4);
        row1Buffer = new ColorBuffer(vcount * stride * 4);
        row2Buffer = new ColorBuffer(vcount * stride * 4);
        row3Buffer = new ColorBuffer(vcount * stride * 4);
        int vc = vcount;
        // Every vertex starts with all-zero rows, and vertices of sprites that never get a matrix
        // keep them.
        for (int i=0; i<vc; ++i) {
            row0Buffer.put(0, 0, 0, 0);
            row1Buffer.put(0, 0, 0, 0);
            row2Buffer.put(0, 0, 0, 0);
            row3Buffer.put(0, 0, 0, 0);
        }

    }

    public Sprite nextSprite() {
        // Returns the sprite at the current count and then advances count: after setCount(0), the
        // first call returns slot 0 and leaves count at 1. The cast relies on the slots holding
        // the Sprite objects that createItem builds.
        Sprite sprite = (Sprite)getBillboard(count);
        count ++;
        return sprite;
    }

    @Override
    public void prepare(TexturePreparer tf) {
        // The extra texture is prepared only when one is set; the base preparation runs in either
        // case.
        if (texture != null) {
            prepareTexture(tf, texture);
        }
        super.prepare(tf);
    }

    @Override
    public void drawTexture() {
        super.drawTexture();
        if (texture != null) {
            int texId = texture.getTexture().getTextureId();
            // Unit 1 is left active after this call, and the bound texture is added on top of the
            // base class's binding.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
        }
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public Billboard createItem() {
        return new Sprite();
    }

    @Override
    public int getFaceBufferLimit() {
        // Two triangles of three indices each per sprite, so a count of 5 gives 30 indices.
        return count *2*3;
    }

    public void setTexture(RenewableTexture tex) {
        texture = tex;
    }

    @Override
    public void recycle() {
        // Resetting count before pooling lets a reused batch hand out sprites again from slot 0.
        count = 0;
        cleanTexture();
        DrawOpPool.recycle(this);
    }

    @Override
    public float height() {
        // Width and height are only stored here; no other code in this class reads them.
        return heightValue;
    }

    @Override
    public void height(float height) {
        heightValue = height;
    }

    @Override
    public float width() {
        return widthValue;
    }

    @Override
    public void width(float width) {
        widthValue = width;
    }

    public void copyMatrix(float[] src, float[] dst) {
        // Copies exactly 16 entries, so both arrays need at least that length or an
        // ArrayIndexOutOfBoundsException is thrown.
        for (int i=0; i<16; ++i) {
            dst[i] = src[i];
        }
    }

    // Writes each sprite's 4x4 matrix, one row per buffer, into all four of its vertices
    @Override
    public void updateBuffers() {
        // The bound comes from the base class's getCount(), not from the count field.
        int vc = getCount();
        for (int i=0; i<vc; ++i) {
            Sprite sprite = (Sprite)getBillboard(i);
            // A sprite without a matrix is skipped, so its vertices keep the rows last written to
            // them, or zeros.
            if (sprite != null && sprite.matrix!=null) {
                copyMatrix(sprite.matrix, tmpMatrix);
                // Groups of four consecutive entries go to successive buffers; for example,
                // entries 4 to 7 land in row1Buffer, and the same rows are repeated at all four
                // vertex indices.
                row0Buffer.set(sprite.vertexIndex0, tmpMatrix[0], tmpMatrix[1], tmpMatrix[2], tmpMatrix[3]);
                row1Buffer.set(sprite.vertexIndex0, tmpMatrix[4], tmpMatrix[5], tmpMatrix[6], tmpMatrix[7]);
                row2Buffer.set(sprite.vertexIndex0, tmpMatrix[8], tmpMatrix[9], tmpMatrix[10], tmpMatrix[11]);
                row3Buffer.set(sprite.vertexIndex0, tmpMatrix[12], tmpMatrix[13], tmpMatrix[14], tmpMatrix[15]);
                row0Buffer.set(sprite.vertexIndex1, tmpMatrix[0], tmpMatrix[1], tmpMatrix[2], tmpMatrix[3]);
                row1Buffer.set(sprite.vertexIndex1, tmpMatrix[4], tmpMatrix[5], tmpMatrix[6], tmpMatrix[7]);
                row2Buffer.set(sprite.vertexIndex1, tmpMatrix[8], tmpMatrix[9], tmpMatrix[10], tmpMatrix[11]);
                row3Buffer.set(sprite.vertexIndex1, tmpMatrix[12], tmpMatrix[13], tmpMatrix[14], tmpMatrix[15]);
                row0Buffer.set(sprite.vertexIndex2, tmpMatrix[0], tmpMatrix[1], tmpMatrix[2], tmpMatrix[3]);
                row1Buffer.set(sprite.vertexIndex2, tmpMatrix[4], tmpMatrix[5], tmpMatrix[6], tmpMatrix[7]);
                row2Buffer.set(sprite.vertexIndex2, tmpMatrix[8], tmpMatrix[9], tmpMatrix[10], tmpMatrix[11]);
                row3Buffer.set(sprite.vertexIndex2, tmpMatrix[12], tmpMatrix[13], tmpMatrix[14], tmpMatrix[15]);
                row0Buffer.set(sprite.vertexIndex3, tmpMatrix[0], tmpMatrix[1], tmpMatrix[2], tmpMatrix[3]);
                row1Buffer.set(sprite.vertexIndex3, tmpMatrix[4], tmpMatrix[5], tmpMatrix[6], tmpMatrix[7]);
                row2Buffer.set(sprite.vertexIndex3, tmpMatrix[8], tmpMatrix[9], tmpMatrix[10], tmpMatrix[11]);
                row3Buffer.set(sprite.vertexIndex3, tmpMatrix[12], tmpMatrix[13], tmpMatrix[14], tmpMatrix[15]);
            }
        }
        // Each buffer is flushed once after all sprites are written, not after each sprite.
        row0Buffer.flush();
        row1Buffer.flush();
        row2Buffer.flush();
        row3Buffer.flush();
    }

    /**
     * The getters hand out the live buffers that updateBuffers writes into.
     */
    public ColorBuffer getRow0Buffer() {
        return row0Buffer;
    }

    public ColorBuffer getRow1Buffer() {
        return row1Buffer;
    }

    public ColorBuffer getRow3Buffer() {
        return row3Buffer;
    }

    public ColorBuffer getRow2Buffer() {
        return row2Buffer;
    }
}
