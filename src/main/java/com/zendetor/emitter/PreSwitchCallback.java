/*
 * A switch callback that calls onPreSwitch in the owning TransformSwitcher's script namespace.
 */
package com.zendetor.emitter;

class PreSwitchCallback extends SwitchCallback {
	final TransformSwitcher owner;

	PreSwitchCallback(TransformSwitcher owner) {
		this.owner = owner;
	}

	@Override
	public void onSwitch() {
		owner.script.invokeInNamespace(owner.scriptRef, owner.scriptName,"onPreSwitch");
	}

}
