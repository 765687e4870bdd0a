/*
 * Requests a redraw or a view-property refresh, posted or direct.
 */
package com.cmcm.gl.engine.c3dengine.objects;

public interface ViewInvalidator {

	public void postInvalidate();

	public void postInvalidateViewProperty();

	public void invalidateViewProperty();

}
