/*
 * Frame updater that calls the owner's script onUpdate function, using the owner's exec reference
 * and namespace.
 */
package com.zendetor.emitter;

class ScriptUpdateTask extends FrameUpdater {
	final SceneObject owner;

	ScriptUpdateTask(SceneObject go) {
		owner = go;
	}

	@Override
	public void update(){
		owner.script.invokeInNamespace(owner.scriptRef, owner.scriptName, "onUpdate");
	}
}
