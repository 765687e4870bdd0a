// Stand-in for the GL view toolkit's 2D renderer: custom GL drawing recorded into a view's display
// list (GLES20RecordingCanvas.drawCommander); it also receives the textures its content prepares.
package com.cmcm.gl.engine.command;

import com.cmcm.gl.engine.c3dengine.objects.TexturePreparer;
import com.cmcm.gl.engine.command.info.DrawInfo;
import com.cmcm.gl.engine.texture.TextureUnit;

public abstract class DrawCommander implements TexturePreparer {

    public abstract void prepare(DrawInfo drawInfo);

    public abstract void draw(DrawInfo drawInfo);

    @Override
    public void prepareTexture(TextureUnit tu) {
        // SceneNode.prepareTexture has loaded and marked it already
    }
}
