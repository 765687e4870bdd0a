/*
 * Allocates direct, native-order float buffers for handing to GL, holding three floats per counted
 * vertex and, when asked, two texture coordinates per vertex.
 */
package com.cmcm.gl.engine.cache.vertex;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class VertexBuffer {

    protected FloatBuffer vertices;
    protected FloatBuffer texCoords;

    public VertexBuffer(int quadCount) {
        this(quadCount, false);
    }

    public VertexBuffer(int quadCount, boolean calculateTexCoords) {
        // Four bytes per float: a count of 6 gives 72 bytes, which is 18 floats.
        ByteBuffer tmp = ByteBuffer.allocateDirect(quadCount * 3 * 4);
        tmp.order(ByteOrder.nativeOrder());
        vertices = tmp.asFloatBuffer();
        ((Buffer) vertices).position(0);

        // Without the flag, texCoords stays null.
        if (calculateTexCoords) {
            tmp = ByteBuffer.allocateDirect(quadCount * 2 * 4);
            tmp.order(ByteOrder.nativeOrder());
            texCoords = tmp.asFloatBuffer();
            ((Buffer) texCoords).position(0);
        }
    }

    public FloatBuffer getVertices() {
        return vertices;
    }

    /**
     * Resets the read position to 0, which is needed after upload leaves it at the end.
     */
    public FloatBuffer rewindVertices() {
        ((Buffer) vertices).position(0);
        return vertices;
    }
}
