package com.cmcm.gl.engine.c3dengine.objects;

/**
 * The text plane of a ScaledShapeNode; setScale scales it evenly in x and y.
 */
class ScalableShape extends Shape2 {
    final ScaledShapeNode owner;

    ScalableShape(ScaledShapeNode owner) {
        super(0, 0);
        this.owner = owner;
    }

    public void setScale(float scale) {
        scale().set(scale, scale, 1);
        owner.invalidate();
    }
}
