/*
 * Sequences its handles: each update advances only the current handle and moves on when it
 * finishes. After the last handle, a nonzero repeat count (decremented if positive) resets every
 * handle and restarts from the first.
 */
package com.zendetor.effect.core.emitter.animation;

import com.zendetor.emitter.SceneObject;

import java.util.List;

/**
 * Runs its handles one after another, the whole list repeatCount more times (-1 forever).
 */
public class AnimatorSet extends AnimationHandle {
    private final List<AnimationHandle> handles;
    private int current;

    public AnimatorSet(List handles, int repeatCount) {
        this.handles = handles;
        this.repeatCount = repeatCount;
    }

    @Override
    public void attachTo(SceneObject object) {
        super.attachTo(object);
        // Every handle gets the same node, and each reads its starting values when it first runs,
        // so it starts from where the previous handles left the node.
        for (int i = 0; i < handles.size(); i++) {
            handles.get(i).attachTo(object);
        }
    }

    @Override
    public boolean isFinished() {
        return current >= handles.size();
    }

    @Override
    public void update() {
        if (isFinished()) {
            return;
        }
        AnimationHandle handle = handles.get(current);
        handle.update();
        // With repeatCount 0 the index stays at the list size, so isFinished holds and later
        // updates do nothing.
        if (handle.isFinished() && ++current >= handles.size() && repeatCount != 0) {
            if (repeatCount > 0) {
                repeatCount--;
            }
            current = 0;
            for (int i = 0; i < handles.size(); i++) {
                handles.get(i).onReset();
            }
        }
    }
}
