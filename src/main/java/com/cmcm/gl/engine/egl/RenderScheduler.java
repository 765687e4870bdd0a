/*
 * Submits each RenderTask to the current batch; when that batch refuses because it has already
 * started, a fresh batch replaces it and the retry succeeds, so each task gets its own thread and
 * context.
 */
package com.cmcm.gl.engine.egl;

public class RenderScheduler {

    private RenderBatch currentBatch;

    public RenderScheduler() {
        currentBatch = new RenderBatch();
    }

    public void submit(RenderTask item) {
        if (!currentBatch.tryAdd(item)) {
            currentBatch = new RenderBatch();
            submit(item);
        }
    }

}
