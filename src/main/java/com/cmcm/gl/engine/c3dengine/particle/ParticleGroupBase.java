package com.cmcm.gl.engine.c3dengine.particle;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.c3dengine.utils.BitmapDecoder;

/**
 * A node drawing count billboards (quads) from one mesh. With lookAtCamera the particle shader
 * turns each quad to face the camera.
 */
public class ParticleGroupBase extends SceneNode {
    protected int count;
    protected final boolean lookAtCamera;
    private final Billboard[] billboards;

    public ParticleGroupBase(int count, boolean lookAtCamera) {
        super(count * 4, count * 2, true, true, true);
        this.count = count;
        this.lookAtCamera = lookAtCamera;
        billboards = new Billboard[count];
        for (int i = 0; i < count; i++) {
            BitmapDecoder.addQuad(this, i * 4 + 1, i * 4, i * 4 + 2, i * 4 + 3);
            // Vertices exist from the start, so every quad has its slots.
            vertices().addVertex(0, 0, 0, 1, 1, 0, 0, 1, 255, 255, 255, 255);
            vertices().addVertex(0, 0, 0, 0, 1, 0, 0, 1, 255, 255, 255, 255);
            vertices().addVertex(0, 0, 0, 1, 0, 0, 0, 1, 255, 255, 255, 255);
            vertices().addVertex(0, 0, 0, 0, 0, 0, 0, 1, 255, 255, 255, 255);
        }
    }

    public int getCount() {
        return count;
    }

    /** Makes the billboard of quad number index. */
    public Billboard createBillboard(int index) {
        Billboard b = createItem();
        b.attach(this, index);
        billboards[index] = b;
        b.update();
        return b;
    }

    /** A new, unattached billboard; subclasses may use their own kind. */
    public Billboard createItem() {
        return new Billboard();
    }

    /** The billboard of quad number index, made on first use. */
    public Billboard getBillboard(int index) {
        Billboard b = billboards[index];
        return b != null ? b : createBillboard(index);
    }

    /** Writes every billboard into the buffers before the mesh is drawn. */
    @Override
    public void draw() {
        updateBuffers();
        super.draw();
    }

    public void updateBuffers() {
        for (int i = 0; i < billboards.length; i++) {
            if (billboards[i] != null) {
                billboards[i].update();
            }
        }
    }

    /** Writes the corners of a billboard. */
    protected void layoutPoints(Billboard billboard) {
        billboard.computeCorners();
        billboard.commit();
        billboard.updatePoints();
    }

    protected void layoutNormals(Billboard billboard) {
        if (normals() == null) {
            return;
        }
        normals().set(billboard.vertexIndex0, 0, 0, 1);
        normals().set(billboard.vertexIndex1, 0, 0, 1);
        normals().set(billboard.vertexIndex2, 0, 0, 1);
        normals().set(billboard.vertexIndex3, 0, 0, 1);
        billboard.updateNormals();
    }
}
