/*
 * Simulates a cloth as a grid of points stored row by row, with links that keep neighbours at
 * their starting distance. setGrid builds the points, the links and a parallel list of rest
 * lengths. Each step moves every point first, then relaxes every link in turn over several passes.
 * ClothRenderer reads the live point list after each step, in the same order as the mesh vertices.
 */
package com.cmcm.gl.engine.c3dengine.effects.cloth.physics;

import com.cmcm.gl.engine.c3dengine.effects.cloth.point.ClothPoint;

import java.util.ArrayList;

/**
 * A grid of cloth points in rows of cols+1, tied to their right and upper neighbours at the
 * distance they start at. Each step moves every point (friction keeps that share of its speed,
 * the force pulls it) and then pulls the ties back rigidity times.
 */
public class ClothPhysics {
    private final ArrayList<ClothPoint> points = new ArrayList<ClothPoint>();
    /**
     * Each entry is a pair of point indexes, and its rest length sits at the same index in rest.
     */
    private final ArrayList<int[]> links = new ArrayList<int[]>();
    private final ArrayList<Float> rest = new ArrayList<Float>();
    private float friction;
    private float rigidity;
    private float forceX;
    private float forceY;
    private float forceZ;

    public ClothPhysics(float friction, float rigidity) {
        this.friction = friction;
        this.rigidity = rigidity;
    }

    /** Takes the grid's starting points, row by row. */
    public void setGrid(float[][] positions, int cols) {
        points.clear();
        links.clear();
        rest.clear();
        for (float[] p : positions) {
            points.add(new ClothPoint(p[0], p[1], p[2]));
        }
        // With cols = 2, six points give right links 0-1, 1-2, 3-4, 4-5 and next-row links 0-3,
        // 1-4, 2-5.
        int perRow = cols + 1;
        for (int i = 0; i < points.size(); i++) {
            // The last point in a row has no right neighbour, so the link would otherwise wrap
            // into the next row.
            if ((i % perRow) < cols) {
                link(i, i + 1);
            }
            if (i + perRow < points.size()) {
                link(i, i + perRow);
            }
        }
    }

    private void link(int a, int b) {
        ClothPoint p = points.get(a);
        ClothPoint q = points.get(b);
        links.add(new int[]{a, b});
        rest.add((float) Math.sqrt(sq(p.x - q.x) + sq(p.y - q.y) + sq(p.z - q.z)));
    }

    private static float sq(float v) {
        return v * v;
    }

    public ArrayList<ClothPoint> getPoints() {
        return points;
    }

    public void step() {
        for (int i = 0; i < points.size(); i++) {
            points.get(i).step(friction, forceX, forceY, forceZ);
        }
        // The number of passes is rigidity cut down to a whole number but at least one: 0.5 gives
        // one pass and 3.7 gives three.
        for (int n = 0; n < Math.max(1, (int) rigidity); n++) {
            for (int i = 0; i < links.size(); i++) {
                ClothPoint p = points.get(links.get(i)[0]);
                ClothPoint q = points.get(links.get(i)[1]);
                float dx = q.x - p.x;
                float dy = q.y - p.y;
                float dz = q.z - p.z;
                float d = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
                // Two points at the same place have no direction, and dividing by d would fail.
                if (d == 0) {
                    continue;
                }
                // Each end moves half the excess: d = 12 and rest 10 give a share of 1/12, each
                // end moves 1 unit and the distance becomes 10. An axis that cannot move on a
                // point takes no part of the move, so the link stays partly stretched.
                float share = (d - rest.get(i)) / d / 2;
                p.move(dx * share, dy * share, dz * share);
                q.move(-dx * share, -dy * share, -dz * share);
            }
        }
    }

    /**
     * The friction, rigidity and force setters take effect on the next step.
     */
    public void setFriction(float friction) {
        this.friction = friction;
    }

    public void setRigidity(float rigidity) {
        this.rigidity = rigidity;
    }

    public void setForceX(float x) {
        forceX = x;
    }

    public void setForceY(float y) {
        forceY = y;
    }

    public void setForceZ(float z) {
        forceZ = z;
    }
}
