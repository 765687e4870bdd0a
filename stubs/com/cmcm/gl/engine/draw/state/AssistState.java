// Stand-in for the GL view toolkit's 2D renderer: the state of one recorded quad (mesh, shader,
// colour, matrices, alpha, source and insets).
package com.cmcm.gl.engine.draw.state;

import android.graphics.RectF;

import com.cmcm.gl.engine.mesh.shape.QuadMesh;
import com.cmcm.gl.engine.render.RenderItem;
import com.cmcm.gl.engine.shader.ShaderHolder;

public class AssistState implements RenderItem {

    /** A colour uniform as r, g, b, a in 0..1. */
    public static class ColorUniform {
        public final float[] value = new float[4];

        public void setColor(int argb) {
            value[0] = ((argb >> 16) & 0xff) / 255f;
            value[1] = ((argb >> 8) & 0xff) / 255f;
            value[2] = (argb & 0xff) / 255f;
            value[3] = ((argb >>> 24) & 0xff) / 255f;
        }
    }

    public ShaderHolder.AssistShader shader;
    public final ColorUniform colorUniform = new ColorUniform();
    public QuadMesh mesh;
    /** The canvas matrix at recording time, and that matrix with the display list's transform applied. */
    public final float[] baseMatrix = new float[16];
    public final float[] matrix = new float[16];
    public float baseAlpha = 1f;
    public float alpha = 1f;
    public boolean cullDisabled;
    public boolean visible = true;
    /** What the quad shows (a BitmapSource for textured quads). */
    public Object source;
    public boolean hasInset;
    public final RectF src = new RectF();
    public final RectF dest = new RectF();

    public static AssistState obtain() {
        return new AssistState();
    }
}
