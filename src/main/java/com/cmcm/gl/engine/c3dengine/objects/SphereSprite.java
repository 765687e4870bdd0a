/*
 * Builds a UV-sphere mesh: a grid of vertices, each with position, texture coordinate, normal and
 * color, then two triangles per grid cell. Both constructors size the vertex and face buffers from
 * the slice and stack counts before calling buildSphere.
 */
package com.cmcm.gl.engine.c3dengine.objects;

import com.cmcm.gl.engine.c3dengine.utils.BitmapDecoder;
import com.cmcm.gl.engine.types.Color2;
import com.cmcm.gl.engine.math.Vector3;

public class SphereSprite extends SceneNode {

    private int slices;
    private int stacks;
    private float radius;

    public SphereSprite(float radius, int sliceCount, int stackCount) {
        // The seam column and each pole row are duplicated, giving (stacks+1)*(slices+1) vertices.
        // For example, 8 slices and 4 stacks give 45 vertices and 8*4*2 = 64 triangles.
        super((stackCount + 1) * (sliceCount + 1), sliceCount * stackCount * 2,
                true, true, false);
        this.slices = sliceCount;
        this.stacks = stackCount;
        this.radius = radius;
        buildSphere();
    }

    public SphereSprite(float radius, int sliceCount, int stackCount,
            Boolean useTexture, Boolean useColor, Boolean useNormal) {
        super((stackCount + 1) * (sliceCount + 1), sliceCount * stackCount * 2,
                useTexture.booleanValue(), useColor.booleanValue(), useNormal.booleanValue());
        this.slices = sliceCount;
        this.stacks = stackCount;
        this.radius = radius;
        buildSphere();
    }

    private void buildSphere() {

        Vector3 tVec = new Vector3(); // polar direction of the current stack
        Vector3 sVec = new Vector3(); // unit normal
        Vector3 nVec = new Vector3(); // vertex position

        // Every vertex reads r, g, b, a from the default color, so one is created if missing.
        if (getDefaultColor() == null) {
            setDefaultColor(new Color2());
        }

        for (int i = 0; i <= stacks; i++) {
            // v runs from 0 to 1 and phi from 0 to π, so rows sweep from (0,1,0) to the opposite
            // pole.
            float v = i / (float) stacks;
            float phi = v * (float) Math.PI;
            // Vertices
            tVec.set(0, 1, 0);
            tVec.rotateX(phi);

            for (int j = 0; j <= slices; j++) {
                float u = j / (float) slices;
                // j == slices gives theta = 2π, the same position as j == 0 but with u = 1, so the
                // texture wraps without a seam jump.
                float theta = u * (float) (Math.PI * 2);

                // calculate the vertex position

                sVec.copyFrom(tVec);
                sVec.rotateY(theta);
                nVec.copyFrom(sVec);
                nVec.multiply(radius);
                vertices().addVertex(nVec.x, nVec.y, nVec.z, u, v,
                        sVec.x, sVec.y, sVec.z, getDefaultColor().r,
                        getDefaultColor().g, getDefaultColor().b, getDefaultColor().a);

            }
        }

        // ss is the row stride. At i=0, j=0 with 8 slices, the quad corners are 0, 1, 10, 9.
        int ss = slices + 1;
        for (int i = 0; i < stacks; i++) {
            int offset = i * ss;
            for (int j = 0; j < slices; j++) {
                BitmapDecoder.addQuad(this, offset + j, offset
                        + j + 1,
                        offset + j + 1 + ss, offset
                                + j + 0 + ss);
            }
        }
    }

}
