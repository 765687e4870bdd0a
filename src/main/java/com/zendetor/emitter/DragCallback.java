package com.zendetor.emitter;

import com.theme.launcher.engine.IconDragListener;

/**
 * Forwards icon drag start and end to the owner's script under fixed callback names.
 */
class DragCallback extends IconDragListener {
	
	final SceneObject owner;

	DragCallback(SceneObject root) {
		owner = root;
	}

	@Override
	public void notifyDragEnd() {
		owner.script.invoke(owner.scriptRef, owner.scriptName,"onIconEndDrag");
	}

	@Override
	public void notifyDragStart() {
		owner.script.invoke(owner.scriptRef, owner.scriptName,"onIconStartDrag");
	}

}
