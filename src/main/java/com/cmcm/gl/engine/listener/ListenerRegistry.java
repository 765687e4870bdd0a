package com.cmcm.gl.engine.listener;

import java.util.ArrayList;

/**
 * Work handed to the render thread from any thread; flush() runs it once, in the next frame.
 */
public class ListenerRegistry {
    private static final ArrayList<Runnable> pending = new ArrayList<Runnable>();

    public static void init() {
        synchronized (pending) {
            pending.clear();
        }
    }

    public static void register(Runnable listener) {
        synchronized (pending) {
            pending.add(listener);
        }
    }

    public static void flush() {
        Runnable[] run;
        synchronized (pending) {
            run = pending.toArray(new Runnable[pending.size()]);
            pending.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }
}
