/*
 * Lets a caller wrap or replace the GL interface before use.
 */
package com.cmcm.gl.engine.c3dengine;

import javax.microedition.khronos.opengles.GL;

public interface GLWrapper {
    GL wrapGL(GL gl);
}
