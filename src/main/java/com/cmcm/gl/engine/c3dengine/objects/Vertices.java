/*
 * Holds the parallel per-vertex buffers of a node and appends vertices to them; the node's drawing
 * and VBO uploads read each buffer through the getters. Positions always exist; the other buffers
 * exist only when requested at construction, and each is sized by maxVertices.
 */
package com.cmcm.gl.engine.c3dengine.objects;

import com.cmcm.gl.engine.types.buffers.ColorBuffer;
import com.cmcm.gl.engine.types.buffers.UvBuffer;
import com.cmcm.gl.engine.types.buffers.VertexBuffer;

/**
 * The per-vertex data of a node: positions, and optionally uvs, normals and colours (null when
 * the node was built without them).
 */
public class Vertices {
    private final VertexBuffer points;
    private final UvBuffer uvs;
    private final VertexBuffer normals;
    private final ColorBuffer colors;

    public Vertices(int maxVertices, boolean useUvs, boolean useNormals, boolean useColors) {
        points = new VertexBuffer(maxVertices);
        uvs = useUvs ? new UvBuffer(maxVertices) : null;
        normals = useNormals ? new VertexBuffer(maxVertices) : null;
        colors = useColors ? new ColorBuffer(maxVertices) : null;
    }

    /** Adds a vertex; colour channels are 0..255. Returns its index. */
    public int addVertex(float x, float y, float z, float u, float v, float nx, float ny, float nz,
                         int r, int g, int b, int a) {
        // The new vertex takes index points.size(), and the optional buffers are written at that
        // same index so they stay aligned. Values for a buffer that does not exist are dropped.
        int i = points.size();
        points.set(i, x, y, z);
        if (uvs != null) {
            uvs.set(i, u, v);
        }
        if (normals != null) {
            normals.set(i, nx, ny, nz);
        }
        if (colors != null) {
            // Channels are scaled to 0..1: 255 gives 1.0 and 128 about 0.502.
            colors.set(i, r / 255f, g / 255f, b / 255f, a / 255f);
        }
        return i;
    }

    public int size() {
        // The number of positions is the vertex count.
        return points.size();
    }

    public VertexBuffer points() {
        return points;
    }

    public UvBuffer uvs() {
        return uvs;
    }

    public VertexBuffer normals() {
        return normals;
    }

    public ColorBuffer colors() {
        return colors;
    }

}
