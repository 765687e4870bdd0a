/*
 * Records a solid color covering the whole canvas as a deferred op: a pooled AssistState takes the
 * assist shader and color, QuadHelper fills it with a canvas-sized quad, and a pooled CanvasOp
 * pairs that state with the shared AssistColorOp before being added to the canvas.
 */
package com.cmcm.gl.engine.draw.assist;

import com.cmcm.gl.engine.draw.op.CanvasOp;
import com.cmcm.gl.engine.draw.state.AssistState;
import com.cmcm.gl.engine.shader.ShaderHolder;
import com.cmcm.gl.engine.util.QuadHelper;
import com.cmcm.gl.view.GLES20RecordingCanvas;

public class AssistColorDrawer {
    /**
     * One op instance serves every recorded fill, since all per-draw data travels in the
     * AssistState.
     */
    private static AssistColorOp assistColorOp = new AssistColorOp();


    public static final String NAME = "AssistColor";

    public static void draw(GLES20RecordingCanvas canvas, int color) {


        AssistState assistState = AssistState.obtain();
        assistState.shader = ShaderHolder.assistShader;
        assistState.colorUniform.setColor(color);
        QuadHelper.addQuad(canvas.getCanvasMatrix().matrix, canvas.getCanvasMatrix().clipMatrix, assistState, 0, 0, canvas.getWidth(), canvas.getHeight());
        CanvasOp canvasOp = CanvasOp.obtain();
        canvasOp.data = assistState;
        canvasOp.drawer = assistColorOp;
        canvas.addOp(canvasOp);
    }

}
