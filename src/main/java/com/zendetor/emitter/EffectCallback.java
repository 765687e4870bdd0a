/*
 * Relays effect start and effect end notifications to the owner's script, calling
 * onDesktopEffectStart and onDesktopEffectEnd in the owner's script namespace.
 */
package com.zendetor.emitter;

import com.zendetor.engine.core.CallbackBase;

class EffectCallback extends CallbackBase {

	final SceneObject owner;

	EffectCallback(SceneObject root) {
		owner = root;
	}

	@Override
	public void notifyEffectEnd() {
		owner.script.invokeInNamespace(owner.scriptRef, owner.scriptName,"onDesktopEffectEnd");
	}

	@Override
	public void notifyEffectStart() {
		owner.script.invokeInNamespace(owner.scriptRef, owner.scriptName,"onDesktopEffectStart");
	}

}
