/*
 * Model formats that ModelFactory.create switches on; OBJ is the only one.
 */
package com.cmcm.gl.engine.c3dengine.objloader;

public enum ModelType {
	OBJ;
}
