/*
 * Keeps one shared renderbuffer record per frame-buffer size. obtainEntry returns an existing
 * record whose width and height match, or creates and stores a new one, and in both cases
 * registers the frame buffer as a listener on it. releaseEntry drops a listener and, once none
 * remain, deletes the record's GL renderbuffers and forgets the record. markAllDirty clears the
 * stored ids of every record, and describe builds a text summary for state dumps.
 */
package com.cmcm.gl.engine.cache;

import android.opengl.GLES20;

import com.cmcm.gl.engine.log.GlLog;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Shares depth and stencil renderbuffers among frame buffers of the same size.
 */
class BufferCache {
	static RenderbufferCacheFactory cachePool = new RenderbufferCacheFactory();

	/**
	 * Records in use, searched linearly by size; there is at most one per width and height pair,
	 * because obtainEntry adds a record only when no match exists.
	 */
	private ArrayList entries = new ArrayList();
	private static final int NO_ID = -1;
	private static final int DEPTH_FORMAT = GLES20.GL_DEPTH_COMPONENT16;
	private static final int STENCIL_FORMAT = GLES20.GL_STENCIL_INDEX8;
	// GL_DEPTH24_STENCIL8_OES
	private static final int DEPTH_STENCIL_FORMAT = 35056;

	private static final int MODE_NONE = 0;
	private static final int MODE_ACTIVE = 1;
	private static final String SINGLE_MODE_NAME = "BUFFER_MODE_SINGLE";
	private static final String DOUBLE_MODE_NAME = "BUFFER_MODE_DOUBBLE";

	private static final String TAG = "BufferCache";

	static int bufferMode = -1;

	public BufferCache() {
		bufferMode = -1;
	}

	/**
	 * A reused one-slot array for glDeleteRenderbuffers, shared by all instances so that no
	 * deletion allocates.
	 */
	static int[] deleteNameBuffer = new int[1];

	public void markAllDirty() {
		for (int i = 0; i < entries.size(); i++) {
			RenderbufferCache buffer = (RenderbufferCache) entries.get(i);
			buffer.clearBufferIds();
		}
	}

	public RenderbufferCache obtainEntry(FrameBuffer fb) {
		Iterator iterator = entries.iterator();
		RenderbufferCache item = null;
		while (iterator.hasNext()) {
			item = (RenderbufferCache) iterator.next();
			if (item.width == fb.getWidth() && item.height == fb.getHeight()) {
				item.addListener(fb);
				return item;
			}
		}

		// No record matches, for example for the first 512x256 buffer, so a fresh record is sized
		// to it and kept for later buffers of that size.
		item = RenderbufferCache.getInstance();
		item.width = fb.getWidth();
		item.height = fb.getHeight();
		item.addListener(fb);
		entries.add(item);
		return item;
	}

	public String describe() {
		String string = "--buffer cache--";
		string += "\n";
		string += "  cache: " + entries.size() + "  bufferMode:" + bufferMode
				+ " \n";
		for (int i = 0; i < entries.size(); i++) {
			RenderbufferCache item = (RenderbufferCache) entries.get(i);
			string += "    cache:" + i + "  width:" + item.width + "  height:"
					+ item.height + "\n";
		}
		return string;
	}

	public void releaseEntry(RenderbufferCache item, FrameBuffer fb) {
		item.removeListener(fb);
		if (item.hasNoListeners()) {
			GlLog.track(TAG);

			// NO_ID marks an id that was never allocated, so nothing is deleted for it.
			if (item.depthBuffer != NO_ID) {
				deleteNameBuffer[0] = item.depthBuffer;
				GLES20.glDeleteRenderbuffers(1, deleteNameBuffer, 0);
			}
			// Don't try to delete the same id more than once
			if (item.depthBuffer != item.stencilBuffer && item.stencilBuffer != NO_ID) {
				deleteNameBuffer[0] = item.stencilBuffer;
				GLES20.glDeleteRenderbuffers(1, deleteNameBuffer, 0);
			}
			GlLog.track(TAG);
			entries.remove(item);
		}
	}
}
