package com.zendetor.emitter;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.render.RenderType;
import com.cmcm.gl.engine.types.buffers.VertexBuffer;

/**
 * A light tail: points at the last positions of a moving light, fading toward the end.
 */
public class GestureListener extends SceneNode {
    static final int LENGTH = 32;

    public GestureListener() {
        super(LENGTH, 0);
        renderType(RenderType.POINTS);
        for (int i = 0; i < LENGTH; i++) {
            vertices().addVertex(0, 0, 0, 0, 0, 0, 0, 1, 255, 255, 255, 255 * (LENGTH - i) / LENGTH);
        }
    }

    /** The head moves to the position; every older point moves one place back. */
    public void updatePosition(Vector3 position, double angleX, double angleZ) {
        VertexBuffer points = points();
        for (int i = LENGTH - 1; i > 0; i--) {
            points.set(i, points.getX(i - 1), points.getY(i - 1), points.get(i - 1, 2));
        }
        points.set(0, position.x, position.y, position.z);
    }
}
