/*
 * Base type for objects that subclasses free through release().
 */
package com.cmcm.gl.engine.texture;

public abstract class Releasable {

	public abstract void release();
}
