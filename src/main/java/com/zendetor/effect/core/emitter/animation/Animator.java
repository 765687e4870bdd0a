package com.zendetor.effect.core.emitter.animation;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.zendetor.emitter.SceneObject;

/**
 * Changes a scene object's node once per frame while attached to it.
 */
public abstract class Animator {
    protected SceneNode target;

    public void attachTo(SceneObject object) {
        target = object.getNode();
        onAttach();
    }

    public void markForRemoval() {
        onDetach();
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onReset() {
    }

    public abstract void update();
}
