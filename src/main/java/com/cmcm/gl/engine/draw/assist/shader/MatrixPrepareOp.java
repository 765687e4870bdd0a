/*
 * Preparer for MatrixCanvasRenderer's sprite batch. When the renderer has recorded a display list,
 * it binds the batch's op state, sets the shared atlas as its texture and resets the atlas before
 * the base prepare; otherwise only the base prepare runs.
 */
package com.cmcm.gl.engine.draw.assist.shader;

import com.cmcm.gl.engine.draw.OpPreparer;
import com.cmcm.gl.engine.draw.state.PrepareContext;

class MatrixPrepareOp extends OpPreparer {
    final MatrixCanvasRenderer renderer;

    MatrixPrepareOp(MatrixCanvasRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void prepare(PrepareContext context) {
        if(renderer.displayList != null) {
            SpriteBatch sprite = (SpriteBatch)context.target;
            bindOpState(sprite);
            sprite.texture(MatrixCanvasRenderer.sharedAtlas);
            // reset atlas textures
            MatrixCanvasRenderer.sharedAtlas.reset();
            super.prepare(context);
        } else {
            super.prepare(context);
        }
    }
}
