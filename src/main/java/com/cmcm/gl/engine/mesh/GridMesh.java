/*
 * Builds a grid of columns by rows cells, each drawn as two triangles whose six corners share the
 * diagonal between corner (x+1, y) and corner (x, y+1). The constructor writes texture coordinates
 * spanning 0 to 1 once, while vertex positions are written only by setSize, which scales the same
 * corner order to the given width and height, so vertex i of one buffer lines up with texture
 * coordinate i of the other.
 */
package com.cmcm.gl.engine.mesh;

import com.cmcm.gl.engine.cache.vertex.VertexBuffer;

public class GridMesh extends VertexBuffer {
    private int columns;
    private int rows;
    private int cellCount;
    private int vertexCount;
    private int rowStride;
    private float width;
    private float height;

    public GridMesh(int c, int r) {
        super(c * r * 2 * 3, true);
        columns = c;
        rows = r;
        cellCount = c * r;
        vertexCount = cellCount * 2;

        float col = 1f / c;
        float row = 1f / r;

        // Vertices in one grid row, six per cell; times two or three it gives the floats per row
        // for texture coordinates or positions.
        rowStride = c * 3 * 2;

        for (int y = 0; y < r; y++) {
            for (int x = 0; x < c; x++) {
                final int p0 = (x * 3 * 2) + 0;
                final int p1 = (x * 3 * 2) + 1;
                final int p2 = (x * 3 * 2) + 2;
                final int p3 = (x * 3 * 2) + 3;
                final int p4 = (x * 3 * 2) + 4;
                final int p5 = (x * 3 * 2) + 5;

                // Each cell takes 12 floats here; with c=2, r=1 the cell x=1 starts at 12 and
                // spans u from 0.5 to 1.
                texCoords.position((x * 3 * 2 * 2) + (rowStride * 2 * y));
                texCoords.put(x * col);
                texCoords.put(y * row);
                texCoords.put(x * col + col);
                texCoords.put(y * row);
                texCoords.put(x * col);
                texCoords.put(y * row + row);
                texCoords.put(x * col + col);
                texCoords.put(y * row + row);
                texCoords.put(x * col);
                texCoords.put(y * row + row);
                texCoords.put(x * col + col);
                texCoords.put(y * row);
            }
        }
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;

        float col = width / columns;
        float row = height / rows;

        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                // Each cell takes 18 floats, six xyz corners with z always 0, so row y starts at
                // 18*columns*y.
                vertices.position((x * 3 * 2 * 3) + (rowStride * 3 * y));
                vertices.put(x * col);
                vertices.put(y * row);
                vertices.put(0);
                vertices.put(x * col + col);
                vertices.put(y * row);
                vertices.put(0);
                vertices.put(x * col);
                vertices.put(y * row + row);
                vertices.put(0);
                vertices.put(x * col + col);
                vertices.put(y * row + row);
                vertices.put(0);
                vertices.put(x * col);
                vertices.put(y * row + row);
                vertices.put(0);
                vertices.put(x * col + col);
                vertices.put(y * row);
                vertices.put(0);
            }
        }
    }
}
