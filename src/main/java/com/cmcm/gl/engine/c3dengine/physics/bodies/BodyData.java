/*
 * Describes one kind of body: its shape, pixel size, texture key and resolved atlas region, shared
 * by count bodies.
 */
package com.cmcm.gl.engine.c3dengine.physics.bodies;

import com.cmcm.gl.engine.texture2.TextureRegion;

class BodyData{
    public static final int SHAPE_BOX = 2;
    public static final int SHAPE_CIRCLE = 1;

    public int count;
    public int shapeType;
    public float width, height, radius;
    public String textureKey;
    public TextureRegion region;
    public boolean aboveBody;
}
