package com.cmcm.gl.engine.release;

import com.cmcm.gl.engine.cache.FrameBufferManager;
import com.cmcm.gl.engine.context.ContextRecycleManager;
import com.cmcm.gl.engine.texture.GLUtils;

import java.util.ArrayList;

public class ReleaseDispatcher {
	private static ArrayList listeners;
	private static boolean pendingReset = false;

	/**
	 * Requests a reset of the GL resources on the next dispatch.
	 */
	public static void markPending() {
		pendingReset = true;
	}

	public static void initListeners() {
		listeners = new ArrayList();
	}

	/**
	 * initListeners must run first, since the list itself is the lock.
	 */
	public static void addListener(ReleaseListener listener) {
		synchronized (listeners) {
			listeners.add(listener);
		}
	}

	/**
	 * A pending reset forgets stale context handles before idle eviction and pending GL releases
	 * run.
	 */
	public static void dispatchReleases() {
		if (pendingReset) {
			ContextRecycleManager.reset();
			FrameBufferManager.onContextLost();
			pendingReset = false;
		}
		FrameBufferManager.evictIdle();
		GLUtils.releasePending();

		// Each listener fires once; the list is emptied beforehand, so listeners added meanwhile wait for the next dispatch.
		synchronized (listeners) {
			ArrayList fired = new ArrayList(listeners);
			listeners.clear();
			for (int i = 0; i < fired.size(); i++) {
				((ReleaseListener) fired.get(i)).onReleased();
			}
		}
	}
}
