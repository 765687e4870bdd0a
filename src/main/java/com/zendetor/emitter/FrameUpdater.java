/*
 * Declares a single abstract update() method and no state, for subclasses to fill in.
 */
package com.zendetor.emitter;

public abstract class FrameUpdater {
	
	public abstract void update();

}
