/*
 * Empty package-private class with no members or behavior.
 */
package com.cmcm.gl.engine.texture;

class TextureMarker {
}
