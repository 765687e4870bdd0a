/*
 * Abstract contract for a render scheduler: Runnables go in through post and come out through
 * poll, with start, pause and stop, a looper handler, and public mode and running flags.
 */
package com.cmcm.gl.engine.c3dengine.scene.base;

import com.cmcm.gl.engine.c3dengine.scene.base.RenderLooper;

public abstract class RenderScheduler {
    public static final int MODE_LOOP = 2;
    public static final int MODE_NONE = 0;
    public static final int MODE_SINGLE = 1;
    public int mode = 0;
    public boolean running = false;

    public abstract RenderLooper getHandler();

    public abstract Runnable poll();

    public abstract void post(Runnable runnable);

    public abstract void pause();

    public abstract void start();

    public abstract void stop();
}
