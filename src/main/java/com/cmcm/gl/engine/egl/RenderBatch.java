/*
 * Owns one EglHelper with a 2 by 2 pbuffer and a BatchRenderer over its item list. tryAdd accepts
 * an item only while the render thread has not started and starts it at once, so each batch
 * renders a single item.
 */
package com.cmcm.gl.engine.egl;

import java.util.ArrayList;

public class RenderBatch {

    ArrayList items;
    private EglHelper eglHelper;

    public RenderBatch() {
        eglHelper = new EglHelper(2, 2);
        eglHelper.setRenderer(new BatchRenderer(this));
        items = new ArrayList();
    }

    /**
     * Empty; BatchRenderer calls it after a draw that rendered items.
     */
    public void onBatchRendered() {
    }

    public boolean tryAdd(RenderTask item) {
        if (eglHelper.isNotStarted()) {
            // The item is added before the thread starts, so the new thread sees it.
            items.add(item);
            eglHelper.startRenderThread();
            return true;
        }
        return false;
    }
}
