/*
 * A TextureUnit that forwards size, depth, stride, offset, capacity and dirty state to a wrapped
 * Texture. Its lifecycle hooks are empty, so subclasses such as BitmapHandle supply the upload
 * behaviour. Callers reach the wrapped object through getTexture.
 */
package com.cmcm.gl.engine.texture;

import com.cmcm.gl.engine.event.EngineListener;
import com.cmcm.gl.engine.resource.Texture;

public class BufferHandle implements TextureUnit {
    /**
     * Shared with subclasses, which upload into it and reset its id.
     */
    protected Texture texture;

    public BufferHandle(Texture texture) {
        this.texture = texture;
    }

    public BufferHandle() {
        texture = new Texture(0, true);
    }

    @Override
    public int getWidth() {
        return texture.getWidth();
    }

    public void setWidth(int width) {
        texture.setWidth(width);
    }

    /**
     * A texture id of 0 is never a generated GL texture name, so 0 here means nothing is on the
     * GPU.
     */
    public boolean isEnabled() {
        return texture.getId() != 0;
    }

    public void setHeight(int height) {
        texture.setHeight(height);
    }

    public void setEnabled(boolean enabled) {
        texture.setEnabled(enabled);
    }

    @Override
    public void attach(EngineListener engineListener) {

    }

    public int getDepth() {
        return texture.getDepth();
    }

    public int getStride() {
        return texture.getStride();
    }

    public int getOffset() {
        return texture.getOffset();
    }

    @Override
    public int getHeight() {
        return texture.getHeight();
    }

    @Override
    public void onAttach() {

    }

    public void setDepth(int depth) {
        texture.setDepth(depth);
    }

    public Texture getTexture() {
        return texture;
    }

    @Override
    public int getTextureId() {
        return texture.getId();
    }

    /** Puts the pixels on the GPU when they are missing or changed; runs on the GL thread. */
    public void load() {
    }

    /** Records that the texture is drawn in this frame. */
    public void markUsed() {
    }

    /** Recounts the GPU memory the texture takes. */
    public void updateMemorySize() {
    }


    @Override
    public void onDetach() {

    }

    @Override
    public void onRecycle() {

    }

    public void setStride(int stride) {
        texture.setStride(stride);
    }

    public boolean isDirtyFlag() {
        return texture.isDirty();
    }


    public int getCapacity() {
        return texture.getCapacity();
    }
}
