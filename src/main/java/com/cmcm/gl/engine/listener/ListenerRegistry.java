package com.cmcm.gl.engine.listener;

/**
 * Listeners run by the render thread once a frame; none are registered in this app.
 */
public class ListenerRegistry {

    public static void init() {
    }

    public static void flush() {
    }
}
