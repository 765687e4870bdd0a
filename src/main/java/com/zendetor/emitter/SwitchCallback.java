/*
 * Base class for callbacks whose single hook, onSwitch, runs on a switch.
 */
package com.zendetor.emitter;

public abstract class SwitchCallback {

	public SwitchCallback() {
	}

	public abstract void onSwitch();

}
