/*
 * Forwards drag start and drag end notifications to the owner's script, calling onIconStartDrag
 * and onIconEndDrag in the owner's script namespace.
 */
package com.zendetor.emitter;

import com.zendetor.engine.core.CallbackBase;

class DragCallback extends CallbackBase {
	
	final SceneObject owner;

	DragCallback(SceneObject root) {
		owner = root;
	}

	@Override
	public void notifyDragEnd() {
		owner.script.invokeInNamespace(owner.scriptRef, owner.scriptName,"onIconEndDrag");
	}

	@Override
	public void notifyDragStart() {
		owner.script.invokeInNamespace(owner.scriptRef, owner.scriptName,"onIconStartDrag");
	}

}
