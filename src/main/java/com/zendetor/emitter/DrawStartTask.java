package com.zendetor.emitter;

/**
 * Each frame, calls the script's onDrawStart through the owner's exec reference.
 */
class DrawStartTask extends FrameUpdater {
    final SceneObject owner;

    DrawStartTask(SceneObject go) {
        owner = go;
    }

    @Override
    public void update() {
        owner.script.invokeInNamespace(owner.scriptRef, owner.scriptName, "onDrawStart");
    }
}
