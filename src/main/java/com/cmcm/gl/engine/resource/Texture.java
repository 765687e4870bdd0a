package com.cmcm.gl.engine.resource;

/**
 * A GL texture handle: the texture name (0 = nothing on the GPU) and its size.
 */
public class Texture {
    private int id;
    private boolean enabled;
    private int width;
    private int height;
    private int depth;
    private int stride;
    private int offset;
    private boolean dirty;

    public Texture(int id) {
        this(id, true);
    }

    public Texture(int id, boolean enabled) {
        this.id = id;
        this.enabled = enabled;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        dirty = true;
    }

    public int getTextureId() {
        return id;
    }

    public boolean isLoaded() {
        return id != 0;
    }

    /** 0 until the texture is on the GPU, then the GL target. */
    public int getType() {
        return id == 0 ? 0 : android.opengl.GLES20.GL_TEXTURE_2D;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public int getStride() {
        return stride;
    }

    public void setStride(int stride) {
        this.stride = stride;
    }

    public int getOffset() {
        return offset;
    }

    public boolean isDirty() {
        return dirty;
    }

    /** Bytes the texture takes on the GPU (RGBA). */
    public int getCapacity() {
        return width * height * 4;
    }
}
