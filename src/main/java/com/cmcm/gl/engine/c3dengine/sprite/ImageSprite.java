/*
 * A shape sized from its ImageInfo, textured from a bitmap its owning atlas loads.
 */
package com.cmcm.gl.engine.c3dengine.sprite;

import com.cmcm.gl.engine.c3dengine.objects.Shape2;
import com.cmcm.gl.engine.texture.BitmapTexture2;

public class ImageSprite extends Shape2 {
    final SpriteAtlas atlas;
    ImageInfo info;

    public ImageSprite(SpriteAtlas atlas, ImageInfo info){
        super(info.width, info.height);
        this.atlas = atlas;
        this.info = info;
        // The texture gets a BitmapCreator instead of pixels; the atlas supplies them when
        // create() runs.
        BitmapTexture2 texture = new BitmapTexture2(new BitmapCreator(this, atlas));
        texture(texture);
    }

    public ImageInfo getInfo() {
        return info;
    }
}
