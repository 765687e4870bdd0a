/*
 * Holds the layout, transform and appearance state of one node managed by a GestureRouter, and
 * links it to a RenderScheduler as a TweenChild. Sizes live on two scales, raw units and pixel
 * width and height: setSize and setBounds derive pixels from the owner's unitSize, setGeometryF
 * and setGeometryI set both directly, and setGeometry sets only raw values. Layout changes are
 * passed to owner.relayout, while visibility changes and invalidate go to owner.markDirty; commit
 * calls both.
 */
package com.cmcm.gl.engine.c3dengine.gesture;

import com.cmcm.gl.engine.c3dengine.gesture.GestureListener;
import com.cmcm.gl.engine.c3dengine.scene.base.RenderScheduler;
import com.cmcm.gl.engine.c3dengine.scene.tween.TweenChild;
import com.cmcm.gl.engine.types.Color2;
import com.cmcm.gl.engine.math.Matrix4;
import com.cmcm.gl.engine.math.Vector3;

public class TweenNode implements TweenChild {
    /**
     * The size in units; width and height hold it in pixels.
     */
    public int rawWidth = 1;
    public int rawHeight = 1;
    public int offsetXRaw = 0, offsetYRaw = 0;
    public boolean clickable = false;
    public boolean selected = false;
    public boolean visible = true;
    public Matrix4 transform = new Matrix4();
    public Vector3 position = new Vector3();
    public Vector3 tint = new Vector3(1.0F, 1.0F, 1.0F);
    public Vector3 scale = new Vector3();
    public Vector3 pivot = new Vector3();
    public Vector3 rotationAxis = new Vector3();
    public Vector3 translation = new Vector3();
    public Vector3 center = new Vector3();
    public Vector3 minBounds = new Vector3();
    public Vector3 maxBounds = new Vector3();
    public Vector3 size = new Vector3();
    /**
     * Stored as a float, but setRotation only accepts whole values.
     */
    private float rotation = 0;
    /**
     * Starts at 0 and is independent of opacity, which starts at 255; neither setter affects the
     * other.
     */
    private float alpha = 0;
    public boolean enabled = false;
    public Vector3 color = new Vector3(1.0F, 1.0F, 1.0F);
    public Color2 fillColor = new Color2(255, 255, 255, 255);
    public float opacity = 255.0F;
    /**
     * Set only by the constructor and dereferenced by setSize, setBounds, refresh, invalidate,
     * setVisible and setRawSize, so those throw NullPointerException if the node was built with a
     * null router.
     */
    private GestureRouter owner;
    public float bottom, left, right, top;
    public Vector3 origin;
    public int offsetX, offsetY;
    public Vector3 anchor;
    public Vector3 parentTween;
    public Vector3 clipParent;
    public int layer;
    public int mode;
    public int index;
    private RenderScheduler tweenChild;

    public float getOpacity() {
        return this.opacity;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setSize(int rawWidth, int rawHeight) {
        this.rawWidth = rawWidth;
        this.rawHeight = rawHeight;
        // Example: with a unitSize of 2.5, rawWidth 4 gives width 10; unlike setRawSize, no
        // relayout is requested here.
        this.width = this.owner.unitSize * rawWidth;
        this.height = this.owner.unitSize * rawHeight;
    }

    public void setBounds(int offsetXRaw, int offsetYRaw, int rawWidth, int rawHeight) {
        this.offsetXRaw = offsetXRaw;
        this.offsetYRaw = offsetYRaw;
        this.rawWidth = rawWidth;
        this.rawHeight = rawHeight;
        // Same derivation as setSize; the offsets are stored raw and not scaled.
        this.width = this.owner.unitSize * rawWidth;
        this.height = this.owner.unitSize * rawHeight;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void refresh() {
        // Leaves the recomputation of this node's layout entirely to the owning router.
        this.owner.relayout(this);
    }

    private float height;

    public float getHeight() {
        return this.height;
    }

    public float getRotation() {
        return this.rotation;
    }

    public void invalidate() {
        this.owner.markDirty(this);
    }

    private Object tag;

    public Object getTag() {
        return this.tag;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public void setRect(float l, float t, float width, float height) {
        this.left = l;
        this.top = t;
        // Right and bottom are derived from the extent, e.g. l=10 and width=30 give right 40; the
        // width and height fields are left untouched.
        this.right = l + width;
        this.bottom = t + height;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setOffset(int x, int y) {
        this.offsetXRaw = x;
        this.offsetYRaw = y;
        // Requests a relayout at once, unlike setGeometry, which stores offsets without one.
        refresh();
    }

    public void setGeometry(int x, int y, int w, int h) {
        this.offsetXRaw = x;
        this.offsetYRaw = y;
        this.rawWidth = w;
        // Pixel width and height keep their previous values, and the owner is neither told to
        // relayout nor marked dirty.
        this.rawHeight = h;
    }

    public void setGeometryF(int x, int y, int w, int h, float wd, float hg) {
        this.offsetXRaw = x;
        this.offsetYRaw = y;
        this.rawWidth = w;
        this.rawHeight = h;
        // Pixel sizes are taken as given, not derived from unitSize, so they can disagree with the
        // raw sizes.
        this.width = wd;
        this.height = hg;
    }

    public void setGeometryI(int x, int y, int w, int h, int wd, int hg) {
        this.offsetXRaw = x;
        this.offsetYRaw = y;
        this.rawWidth = w;
        this.rawHeight = h;
        this.width = wd;
        this.height = hg;
    }

    public GestureListener listener;

    public void setListener(GestureListener listener) {
        this.listener = listener;
    }

    public void setVisible(Boolean visible) {
        // Unboxes the argument, so a null Boolean throws; setting the current value again skips
        // markDirty.
        if (visible.booleanValue() != this.visible) {
            this.visible = visible;
            this.owner.markDirty(this);
        }
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void update() {
    }

    public boolean isVisible() {
        return this.visible;
    }

    private float width;

    public float getWidth() {
        return this.width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public TweenNode(GestureRouter owner) {
        this.owner = owner;
    }

    public void setRawSize(int rawWidth, int rawHeight) {
        // Pixel width and height are not recomputed here; only the owner's relayout is requested.
        this.rawWidth = rawWidth;
        this.rawHeight = rawHeight;
        this.owner.relayout(this);
    }

    public void setSelected(boolean b) {
        this.selected = b;
    }

    public boolean isClickable() {
        return this.clickable;
    }

    public void commit() {
        // Marks the node dirty first, then requests a relayout.
        invalidate();
        refresh();
    }

    public float getAlpha() {
        return this.alpha;
    }

    public Matrix4 getTransform() {
        return this.transform;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public Vector3 getTint() {
        return this.tint;
    }

    public Vector3 getPosition() {
        return this.position;
    }

    @Override
    public RenderScheduler getTweenChild() {
        // Scheduler attached through the TweenChild contract; null until setTweenChild is called.
        return this.tweenChild;
    }

    @Override
    public void setTweenChild(RenderScheduler tweenChild) {
        this.tweenChild = tweenChild;
    }
}
