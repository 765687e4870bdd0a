/*
 * Each update asks the owner's script to invoke onDraw, passing the owner's scriptRef and
 * scriptName.
 */
package com.zendetor.emitter;

class OnDrawTask extends Emitter{
    final SceneObject owner;

    OnDrawTask(SceneObject owner) {
        this.owner = owner;
    }

    @Override
    public void update() {
        this.owner.script.invokeInNamespace(this.owner.scriptRef, this.owner.scriptName, "onDraw");
    }
}
