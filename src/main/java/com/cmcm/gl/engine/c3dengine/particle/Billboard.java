package com.cmcm.gl.engine.c3dengine.particle;

import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.types.buffers.VertexBuffer;

/**
 * One quad of a particle group: four vertices (slots vertexIndex0..3 of the group's buffers:
 * bottom-right, bottom-left, top-right, top-left) placed around position. update() writes the
 * corners and the shared normal (the centre, for the billboard shader) into the group.
 */
public class Billboard {
    public final Vector3 bottomRight = new Vector3();
    public final Vector3 bottomLeft = new Vector3();
    public final Vector3 topRight = new Vector3();
    public final Vector3 topLeft = new Vector3();
    public final Vector3 position = new Vector3();
    public final Vector3 scale = new Vector3(1, 1, 1);
    public final Vector3 normal = new Vector3();
    public int vertexIndex0;
    public int vertexIndex1;
    public int vertexIndex2;
    public int vertexIndex3;
    /** The buffer the corners are written to. */
    public VertexBuffer target;

    ParticleGroupBase group;
    private float width;
    private float height;
    private float rotationZ;
    private float alpha = 255f;
    private int color = 0xffffffff;
    private boolean visible = true;

    /** Joins the group as its quad number index. */
    void attach(ParticleGroupBase group, int index) {
        this.group = group;
        vertexIndex0 = index * 4;
        vertexIndex1 = index * 4 + 1;
        vertexIndex2 = index * 4 + 2;
        vertexIndex3 = index * 4 + 3;
        target = group.points();
    }

    /** Places the corners around position, scaled and turned about z. */
    public void computeCorners() {
        float hw = width / 2 * scale.x;
        float hh = height / 2 * scale.y;
        if (!visible) {
            hw = 0;
            hh = 0;
        }
        float c = (float) Math.cos(Math.toRadians(rotationZ));
        float s = (float) Math.sin(Math.toRadians(rotationZ));
        corner(bottomRight, hw, -hh, c, s);
        corner(bottomLeft, -hw, -hh, c, s);
        corner(topRight, hw, hh, c, s);
        corner(topLeft, -hw, hh, c, s);
    }

    private void corner(Vector3 v, float x, float y, float c, float s) {
        v.set(position.x + x * c - y * s, position.y + x * s + y * c, position.z);
    }

    /** Writes the corners to their slots. */
    public void commit() {
        target.set(vertexIndex0, bottomRight);
        target.set(vertexIndex1, bottomLeft);
        target.set(vertexIndex2, topRight);
        target.set(vertexIndex3, topLeft);
    }

    /** Writes this quad into the group. */
    public void update() {
        if (group != null) {
            normal.set(position);
            group.layoutPoints(this);
            group.layoutNormals(this);
        }
    }

    public void updatePoints() {
        if (target != null) {
            target.setDirty(true);
        }
    }

    public void updateNormals() {
        if (group != null && group.normals() != null) {
            group.normals().setDirty(true);
        }
    }

    public void reset() {
        position.reset();
        scale.set(1, 1, 1);
        rotationZ = 0;
        visible = true;
        setAlpha(255f);
        update();
    }

    public void setX(float x) {
        position.x = x;
    }

    public void setY(float y) {
        position.y = y;
    }

    public void setZ(float z) {
        position.z = z;
    }

    public void setPosition(float x, float y, float z) {
        position.set(x, y, z);
        update();
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setRotation(float degrees) {
        rotationZ = degrees;
    }

    /** A billboard faces the camera: only its turn about z shows. */
    public void setRotationX(float degrees) {
    }

    public void setRotationY(float degrees) {
    }

    public void setRotationZ(float degrees) {
        rotationZ = degrees;
    }

    public float getRotationZ() {
        return rotationZ;
    }

    public void setScaleX(float x) {
        scale.x = x;
    }

    public void setScaleY(float y) {
        scale.y = y;
    }

    public void setScaleZ(float z) {
        scale.z = z;
    }

    public float getScaleX() {
        return scale.x;
    }

    public float getScaleY() {
        return scale.y;
    }

    /** Alpha 0..255, applied to the colour of the four vertices. */
    public void setAlpha(float alpha) {
        this.alpha = alpha;
        writeColor();
    }

    /** An ARGB colour; its alpha is replaced by the billboard's alpha. */
    public void setColor(int color) {
        this.color = color;
        writeColor();
    }

    private void writeColor() {
        if (group == null || group.vertices().colors() == null) {
            return;
        }
        float a = alpha / 255f;
        float r = ((color >> 16) & 0xff) / 255f;
        float g = ((color >> 8) & 0xff) / 255f;
        float b = (color & 0xff) / 255f;
        for (int i = vertexIndex0; i <= vertexIndex3; i++) {
            group.vertices().colors().set(i, r * a, g * a, b * a, a);
        }
    }

    /** The group has no frame regions to pick from, so the frame shows nothing. */
    public void setFrame(int frame) {
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** An inactive billboard is hidden (drawn with no area). */
    public void setActive(boolean active) {
        visible = active;
        update();
    }

    public void setUvBottomRight(float u, float v) {
        setUv(vertexIndex0, u, v);
    }

    public void setUvBottomLeft(float u, float v) {
        setUv(vertexIndex1, u, v);
    }

    public void setUvTopRight(float u, float v) {
        setUv(vertexIndex2, u, v);
    }

    public void setUvTopLeft(float u, float v) {
        setUv(vertexIndex3, u, v);
    }

    private void setUv(int index, float u, float v) {
        if (group != null && group.uvs() != null) {
            group.uvs().set(index, u, v);
        }
    }
}
