/*
 * Declares a single callback, onCleared, that takes no arguments.
 */
package com.cmcm.gl.engine.cache;

public interface FrameBufferCallback {
	public void onCleared();
}
