package com.cmcm.gl.engine.cache;

/**
 * A recyclable holder for a FrameBuffer on the bind stack of
 * FrameBufferManager
 */
class FrameBufferRef {

	public FrameBuffer frameBuffer;

	public FrameBufferRef(FrameBuffer buffer) {
		this.frameBuffer = buffer;
	}

	/**
	 * Drops the reference so a pooled ref does not keep a buffer reachable.
	 */
	public void clear() {
		frameBuffer = null;
	}

}
