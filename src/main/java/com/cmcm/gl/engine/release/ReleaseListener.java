/*
 * ReleaseDispatcher calls each added listener once, on its next dispatch.
 */
package com.cmcm.gl.engine.release;

public interface ReleaseListener {
	public void onReleased();
}
