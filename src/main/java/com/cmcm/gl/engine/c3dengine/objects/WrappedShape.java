package com.cmcm.gl.engine.c3dengine.objects;

/**
 * Keeps a reference to its owning TextLabel; preparation is left entirely to Shape2.
 */
@SuppressWarnings("ALL")
class WrappedShape extends Shape2 {
    final TextLabel owner;

    WrappedShape(TextLabel autoSizingTextView, float width, float height) {
        super(width, height);
        this.owner = autoSizingTextView;
    }

    @Override
    public void prepare(TexturePreparer context) {
        super.prepare(context);
    }
}
