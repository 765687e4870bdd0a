/*
 * A TextureUnit that forwards size, depth, stride, offset, capacity and dirty state to a wrapped
 * Texture. Its lifecycle hooks are empty, so subclasses such as BitmapHandle supply the upload
 * behaviour. Callers reach the wrapped object through getDelegate.
 */
package com.cmcm.gl.engine.texture;

import com.cmcm.gl.engine.event.EngineListener;
import com.cmcm.gl.engine.values.Texture;

public class BufferHandle implements TextureUnit {
    /**
     * Shared with subclasses, which upload into it and reset its id.
     */
    protected Texture delegate;

    public BufferHandle(Texture delegate) {
        this.delegate = delegate;
    }

    public BufferHandle() {
        delegate = new Texture(0, true);
    }

    @Override
    public int getWidth() {
        return delegate.getWidth();
    }

    public void setWidth(int width) {
        delegate.setWidth(width);
    }

    /**
     * A texture id of 0 is never a generated GL texture name, so 0 here means nothing is on the
     * GPU.
     */
    public boolean isEnabled() {
        return delegate.getId() != 0;
    }

    public void setHeight(int height) {
        delegate.setHeight(height);
    }

    public void setEnabled(boolean enabled) {
        delegate.setEnabled(enabled);
    }

    @Override
    public void attach(EngineListener engineListener) {

    }

    public int getDepth() {
        return delegate.getDepth();
    }

    public int getStride() {
        return delegate.getStride();
    }

    public int getOffset() {
        return delegate.getOffset();
    }

    @Override
    public int getHeight() {
        return delegate.getHeight();
    }

    @Override
    public void onAttach() {

    }

    public void setDepth(int depth) {
        delegate.setDepth(depth);
    }

    public Texture getDelegate() {
        return delegate;
    }


    @Override
    public void onDetach() {

    }

    @Override
    public void onRecycle() {

    }

    public void setStride(int stride) {
        delegate.setStride(stride);
    }

    public boolean isDirtyFlag() {
        return delegate.isDirty();
    }


    @Override
    public int getRefCount() {
        // Returns the delegate's texture id rather than a counter, so it is nonzero exactly when
        // isEnabled() is true.
        return delegate.getId();
    }


    public int getCapacity() {
        return delegate.getCapacity();
    }
}
