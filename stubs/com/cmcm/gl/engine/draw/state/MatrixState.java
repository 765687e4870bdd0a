// Stand-in for the GL view toolkit's 2D renderer: a recorded batch of textured quads given as a
// vertex array (6 vertices of x, y, z, u, v per quad; count = vertices used).
package com.cmcm.gl.engine.draw.state;

public class MatrixState extends AssistState {
    public int count;
    public float[] vertices;
}
