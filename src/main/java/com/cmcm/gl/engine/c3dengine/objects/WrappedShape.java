package com.cmcm.gl.engine.c3dengine.objects;

/**
 * Keeps a reference to its owning TextLabel; preparation is left entirely to GridPlane.
 */
@SuppressWarnings("ALL")
class WrappedShape extends GridPlane {
    final TextLabel owner;

    WrappedShape(TextLabel autoSizingTextView, float width, float height) {
        super(width, height);
        this.owner = autoSizingTextView;
    }

    @Override
    public void prepare(RenderContext context) {
        super.prepare(context);
    }
}
