/*
 * Instance front over the static GLUtils texture load, update and delete calls, reached through
 * GLEngineBase.getTextureManager.
 */
package com.cmcm.gl.engine.c3dengine;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.resource.Texture;
import com.cmcm.gl.engine.texture.GLUtils;

public class TextureLoader {
    public Texture loadTexture(Bitmap bitmap) {
        return GLUtils.loadTexture(bitmap);
    }

    public void deleteTexture(Texture texture) {
        GLUtils.deleteTexture(texture);
    }

    public void updateTexture(Texture texture, Bitmap bitmap) {
        GLUtils.updateTexture(texture, bitmap);
    }
}
