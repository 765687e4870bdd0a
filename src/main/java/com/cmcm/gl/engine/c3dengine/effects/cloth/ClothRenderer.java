package com.cmcm.gl.engine.c3dengine.effects.cloth;

import com.cmcm.gl.engine.c3dengine.effects.cloth.physics.ClothPhysics;
import com.cmcm.gl.engine.c3dengine.effects.cloth.point.ClothPoint;
import com.cmcm.gl.engine.c3dengine.objects.Shape2;
import com.cmcm.gl.engine.types.buffers.VertexBuffer;

import java.util.ArrayList;

/**
 * Moves a grid mesh's vertices with the cloth physics, one step a frame.
 */
public class ClothRenderer {
    private final Shape2 mesh;
    private ClothPhysics physics;

    public ClothRenderer(Shape2 mesh) {
        this.mesh = mesh;
    }

    /** The physics starts from the mesh's vertices. */
    public void setPhysics(ClothPhysics physics) {
        this.physics = physics;
        VertexBuffer points = mesh.points();
        float[][] positions = new float[points.size()][];
        for (int i = 0; i < positions.length; i++) {
            positions[i] = new float[]{points.getX(i), points.getY(i), points.get(i, 2)};
        }
        // The first row is the run of vertices at the first vertex's height.
        int perRow = 1;
        while (perRow < positions.length && positions[perRow][1] == positions[0][1]) {
            perRow++;
        }
        physics.setGrid(positions, perRow - 1);
    }

    public void update() {
        if (physics == null) {
            return;
        }
        physics.step();
        ArrayList<ClothPoint> list = physics.getPoints();
        VertexBuffer points = mesh.points();
        for (int i = 0; i < list.size(); i++) {
            ClothPoint p = list.get(i);
            points.set(i, p.x, p.y, p.z);
        }
    }
}
