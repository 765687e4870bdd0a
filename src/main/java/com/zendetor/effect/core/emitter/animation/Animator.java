package com.zendetor.effect.core.emitter.animation;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.zendetor.emitter.SceneObject;

/**
 * Changes a scene object's node once per frame while attached to it.
 */
public abstract class Animator {
    protected SceneNode target;
    protected SceneObject owner;
    private boolean removed;

    public void attachTo(SceneObject object) {
        owner = object;
        target = object.getNode();
        removed = false;
        onAttach();
    }

    public void markForRemoval() {
        removed = true;
        onDetach();
    }

    public boolean isRemoved() {
        return removed;
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onReset() {
    }

    public abstract void update();
}
