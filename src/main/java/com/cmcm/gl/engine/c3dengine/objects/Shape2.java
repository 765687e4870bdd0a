/*
 * Builds a flat grid mesh of (segsW+1)*(segsH+1) vertices, centred on the origin in the z=0 plane.
 * Each vertex gets a UV, normal (0,0,1) and one shared colour, and each grid cell becomes one quad
 * via BitmapDecoder.addQuad. The width and height setters rewrite vertex x or y in place rather
 * than rebuilding the mesh. When a VBO is in use they raise a flag, and the next prepare consumes
 * it by uploading the points once.
 */
package com.cmcm.gl.engine.c3dengine.objects;

import com.cmcm.gl.engine.c3dengine.utils.BitmapDecoder;
import com.cmcm.gl.engine.types.Color2;

public class Shape2 extends SceneNode {

    protected float mWidth;

    protected float mHeight;

    /**
     * Grid cell counts, kept so the width and height setters can recompute the vertex index
     * y*(segsW+1)+x.
     */
    private int segsW;

    private int segsH;

    /**
     * Set by the size setters only when useVBO() is true; cleared in prepare just before
     * updatePointsVBO.
     */
    private boolean needUpdatePointVBO = false;

    /**
     * Creates a plane having the given size.
     *
     * @param width  The width of the plane.
     * @param height The height of the plane.
     */
    public Shape2(float width, float height) {
        this(width, height, 1, 1, new Color2(255, 50, 0, 100), false, true, false);
    }

    public Shape2(float width, float height, boolean hasTexture) {
        this(width, height, 1, 1, new Color2(255, 50, 0, 100), false, hasTexture, false);
    }

    public Shape2(float width, float height, int segsW, int segsH) {
        this(width, height, segsW, segsH, new Color2(255, 50, 0, 100), false, true, false);
    }

    public Shape2(float width, float height, int segsW, int segsH, boolean hasTexture) {
        this(width, height, segsW, segsH, new Color2(255, 50, 0, 100), false, hasTexture, false);
    }

    public Shape2(float width, float height, int segsW, int segsH, boolean isForLines, boolean hasTexture) {
        this(width, height, segsW, segsH, new Color2(255, 50, 0, 100), isForLines, hasTexture, false);
    }

    public Shape2(float width, float height, int segsW, int segsH, Color2 color, boolean isForLines,
                  boolean hasTexture, boolean vboEnabled) {
        this(width, height, segsW, segsH, color, isForLines, hasTexture, vboEnabled, false);

    }

    /**
     * Creates a plane having the given size.
     *
     * @param width     The width of the plane.
     * @param height    The height of the plane.
     * @param segsW     Number of segments along the x-axis.
     * @param segsH     Number of segments along the y-axis.
     * @param isForLine If set to FALSE, the plane is mirrored along the x-axis.
     */
    public Shape2(float width, float height, int segsW, int segsH,
                  Color2 color, boolean isForLine, boolean hasTexture,
                  boolean hasVBO, boolean indexVboEnabled) {
        // The base constructor receives sizes derived from the cell count: 4 and 2 per cell.
        super(segsW * 4 * segsH, segsW * 2 * segsH, true, true, hasVBO, indexVboEnabled);
        this.segsW = segsW;
        this.segsH = segsH;
        mWidth = width;
        mHeight = height;

        // Generate the points ...

        int points_x, points_y, v;
        float pw, ph, px, py;

        // segsW and segsH must be at least 1: with zero, the cell size becomes infinite and the UV
        // divisions below give NaN.
        pw = width / segsW;
        ph = height / segsH;

        px = width / 2;
        py = height / 2;

        // With isForLine, column x sits at x*pw - width/2 with u = x/segsW. Otherwise x is negated
        // and u is 1 - x/segsW. Example: width 10, segsW 1 puts column 0 at +5 (u 1) and column 1
        // at -5 (u 0). The v coordinate is 1 - y/segsH in both cases.
        if (isForLine) {
            for (points_y = 0; points_y <= segsH; points_y++) {
                for (points_x = 0; points_x <= segsW; points_x++) {
                    vertices().addVertex(pw * points_x - px, ph * points_y - py, 0,
                            (float) points_x / segsW, 1f - (float) points_y / segsH, 0, 0, 1,
                            color.r, color.g, color.b, color.a);
                }
            }
        } else {
            for (points_y = 0; points_y <= segsH; points_y++) {
                for (points_x = 0; points_x <= segsW; points_x++) {
                    vertices().addVertex(0f - (pw * points_x - px), ph * points_y - py, 0,
                            1f - (float) points_x / segsW, 1f - (float) points_y / segsH, 0, 0, 1,
                            color.r, color.g, color.b, color.a);
                }
            }
        }

        // Generate the faces ...

        v = segsW + 1;

        // Each cell (x, y), counted from 1, joins row y-1 and row y. Example: segsW = segsH = 1
        // gives v=2, p1=3, p2=1, so the quad is vertices 0, 1, 3, 2.
        for (points_y = 1; points_y <= segsH; points_y++) {
            for (points_x = 1; points_x <= segsW; points_x++) {
                int p1 = points_y * v + points_x;
                int p2 = p1 - v;
                BitmapDecoder.addQuad(this, p2 - 1, p2, p1, p1 - 1);
            }
        }
    }

    /**
     * For each index below the point count, replaces the uvs entry at that index with 1 minus its
     * value.
     */
    public void flipVerticalUV() {
        int count = points().size();
        for (int i = 0; i < count; i++) {
            float vdata = vertices().uvs().get(i);
            vertices().uvs().set(i, 1.0f - vdata);
        }
    }

    @Override
    public float height() {
        return mHeight;
    }

    @Override
    public void height(float height) {
        // Unchanged sizes return early, so points are not rewritten and no VBO upload is
        // scheduled.
        if (mHeight != height) {
            mHeight = height;

            height /= 2f;

            // More than four points means a grid larger than 1x1, so each row gets y = -half +
            // row*cellHeight. Example: height 8 with segsH 2 puts the rows at -4, 0 and 4.
            if (points().size() > 4) {
                float h = mHeight / segsH;
                int i = 0;

                for (int y = 0; y <= segsH; y++) {
                    for (int x = 0; x <= segsW; x++) {
                        i = (segsW + 1) * y + x;
                        points().setY(i, -height + y * h);
                    }
                }
            } else {
                // A 1x1 grid holds vertices 0 and 1 in the bottom row and 2 and 3 in the top row.
                points().setY(0, -height);
                points().setY(1, -height);
                points().setY(2, height);
                points().setY(3, height);
            }

            if (this.useVBO()) {
                needUpdatePointVBO = true;
            }
        }
    }

    @Override
    public void prepare(TexturePreparer tp) {
        super.prepare(tp);
        // Upload happens after the base prepare and at most once per batch of size changes.
        if (needUpdatePointVBO) {
            needUpdatePointVBO = false;
            updatePointsVBO();
        }
    }

    public void resetZ() {
        int count = points().size();
        for (int i = 0; i < count; i++)
            points().setZ(i, 0);
    }

    /**
     * Returns true if either dimension changed, for example when only h differs from the current
     * height.
     */
    public boolean resize(float w, float h) {
        boolean needsNotify = false;
        if (mWidth != w) {
            width(w);
            needsNotify = true;
        }
        if (mHeight != h) {
            height(h);
            needsNotify = true;
        }
        return needsNotify;
    }

    public void setTexturePosition(int grid, int max, int x, int y, int w, int h) {

        // Writes only vertices 0 to 3, so it fits a 1x1 plane. Vertices 0 and 2 take the right
        // edge u=(x+w)*grid/max. Example: grid 32, max 256, x 1, w 2 gives u 0.375 there and 0.125
        // on vertices 1 and 3.
        vertices().uvs().set(0, (float) (x * grid + w * grid) / max, (float) (y * grid + h * grid) / max);
        vertices().uvs().set(1, (float) (x * grid) / max, (float) (y * grid + h * grid) / max);
        vertices().uvs().set(2, (float) (x * grid + w * grid) / max, (float) (y * grid) / max);
        vertices().uvs().set(3, (float) (x * grid) / max, (float) (y * grid) / max);
    }

    @Override
    public float width() {
        return mWidth;
    }

    @Override
    public void width(float width) {
        if (mWidth != width) {
            mWidth = width;

            width /= 2f;

            if (points().size() > 4) {
                float w = mWidth / segsW;
                int i = 0;

                for (int y = 0; y <= segsH; y++) {
                    for (int x = 0; x <= segsW; x++) {
                        i = (segsW + 1) * y + x;
                        // Columns run from +width/2 down to -width/2, the same order the
                        // constructor uses when isForLine is false.
                        points().setX(i, width - x * w);
                    }
                }
            } else {
                points().setX(0, width);
                points().setX(1, -width);
                points().setX(2, width);
                points().setX(3, -width);
            }
            if (useVBO())
                needUpdatePointVBO = true;
        }
    }

}
