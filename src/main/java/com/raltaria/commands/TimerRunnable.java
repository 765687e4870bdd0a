/*
 * Tick posted by ScriptTimer: it dispatches the owner's task through the listener, keyed by the
 * owner's hash code, then reposts pendingTask after period until pendingTask is cleared.
 */
package com.raltaria.commands;

import com.cmcm.gl.engine.c3dengine.GLEngineBase;

class TimerRunnable implements Runnable {
	final ScriptTimer owner;

	TimerRunnable(final ScriptTimer owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.listener != null && owner.task != null) {
			owner.listener.getDispatcher().dispatch(owner.hashCode(), owner.task);
		}
		if (owner.pendingTask != null) {
			GLEngineBase.getEventDispatcher().postDelayed(owner.pendingTask, owner.period);
		}
	}
}
