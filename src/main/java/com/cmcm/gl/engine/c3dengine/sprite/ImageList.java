/*
 * Holds the untyped list that SpriteAtlas fills with ImageInfo records.
 */
package com.cmcm.gl.engine.c3dengine.sprite;

import java.util.ArrayList;

public class ImageList {
    ArrayList images = new ArrayList();

    public ImageList() {
    }
}
