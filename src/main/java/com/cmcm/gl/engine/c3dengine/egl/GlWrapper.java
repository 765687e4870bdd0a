/*
 * Maps a GL instance to a GL that wraps or replaces it.
 */
package com.cmcm.gl.engine.c3dengine.egl;

import javax.microedition.khronos.opengles.GL;

interface GlWrapper {
    GL wrap(GL gl);
}
