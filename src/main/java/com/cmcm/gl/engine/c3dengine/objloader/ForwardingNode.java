/*
 * Depth testing and both texture overloads are handed to the owning MeshBuilder together with this
 * node, so the builder decides how they apply. Shader, light position, render face type and scale
 * unit are pushed to the children present at the time of the call. The superclass is not called
 * for these, so the node keeps no value of its own and children added later do not receive earlier
 * settings.
 */
package com.cmcm.gl.engine.c3dengine.objloader;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.resource.Texture;
import com.cmcm.gl.engine.shader.custom.CustomShader;
import com.cmcm.gl.engine.texture.RenewableTexture;

// Group node: texture and depth settings go through the builder, the rest is passed on to every child.
class ForwardingNode extends SceneNode {
    final MeshBuilder owner;
    
    ForwardingNode(MeshBuilder builder, int width, int height) {
        super(width, height);
        this.owner = builder;
    }
    
    @Override
    public void depthTestEnabled(boolean enabled) {
        this.owner.setDepthTestEnabled(this, enabled);
    }
    
    @Override
    public void texture(RenewableTexture texture) {
        this.owner.assignRenewableTexture(this, texture);
    }
    
    @Override
    public void texture(Texture texture) {
        this.owner.assignSimpleTexture(this, texture);
    }
    
    @Override
    public void setCustomShader(CustomShader shader) {
        // The child count is read on every pass, so children are those attached at call time.
        for (int i = 0; i < numChildren(); i++) {
            getChildAt(i).setCustomShader(shader);
        }
    }
    
    @Override
    public void setLightPosition(float x, float y, float z) {
        for (int i = 0; i < numChildren(); i++) {
            getChildAt(i).setLightPosition(x, y, z);
        }
    }
    
    @Override
    public void setRenderFaceType(int type) {
        for (int i = 0; i < numChildren(); i++) {
            getChildAt(i).setRenderFaceType(type);
        }
    }
    
    @Override
    public void setScaleUnit(float scale) {
        for (int i = 0; i < numChildren(); i++) {
            getChildAt(i).setScaleUnit(scale);
        }
    }
}
