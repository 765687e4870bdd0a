package com.cmcm.gl.engine.resource;

/**
 * A GL texture handle with its size; id 0 means not loaded.
 */
public class Texture {
    private int id;
    private int width;
    private int height;

    public Texture(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isLoaded() {
        return id != 0;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
