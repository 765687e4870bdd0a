/*
 * GLSurfaceView.Renderer that only acts on draw: it runs every queued RenderTask of its batch in
 * list order, then empties the list and calls the batch's onBatchRendered hook. An empty batch
 * skips the hook.
 */
package com.cmcm.gl.engine.egl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

class BatchRenderer implements GLSurfaceView.Renderer {
    final RenderBatch batch;

    BatchRenderer(RenderBatch batch) {
        this.batch = batch;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (!batch.items.isEmpty()) {
            for (int i = 0; i < batch.items.size(); i++) {
                ((RenderTask) batch.items.get(i)).render();
            }
            batch.items.clear();
            batch.onBatchRendered();
        }
    }
}
