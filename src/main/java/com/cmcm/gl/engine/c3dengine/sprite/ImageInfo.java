/*
 * Describes one atlas image: texture path, size and tilt coefficient.
 */
package com.cmcm.gl.engine.c3dengine.sprite;

public class ImageInfo {
    String texture;
    float width;
    float height;
    float offset;
}
