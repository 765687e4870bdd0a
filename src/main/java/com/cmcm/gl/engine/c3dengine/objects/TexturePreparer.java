/*
 * Receives a TextureUnit to prepare; scene-node prepare methods take one.
 */
package com.cmcm.gl.engine.c3dengine.objects;

import com.cmcm.gl.engine.texture.TextureUnit;

public interface TexturePreparer {

	public void prepareTexture(TextureUnit tu);
}
