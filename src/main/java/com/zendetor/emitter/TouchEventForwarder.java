/*
 * For each touch phase whose event name is non-empty, writes the raw coordinates and
 * screen-centred GL coordinates into the owner's script variables, then invokes the named event.
 * Variables are set before the invoke so the handler reads the current touch. A null or empty name
 * makes that phase a no-op.
 */
package com.zendetor.emitter;

import android.text.TextUtils;

import com.cmcm.gl.engine.c3dengine.GLUtils.DensityUtil;
import com.zendetor.engine.core.TouchListener;

import theme_engine.script.CommandParser.ParameterObject;

// Forwards touch events and their coordinates to the owner's script
class TouchEventForwarder extends TouchListener {
	
	final SceneObject owner;
	final String upEvent, downEvent, moveEvent;

	/**
	 * Arguments come in down, move, up order, which differs from the field declaration order.
	 */
	TouchEventForwarder(SceneObject owner, String downEvent, String moveEvent, String upEvent){
		this.owner = owner;
		this.downEvent = downEvent;
		this.moveEvent = moveEvent;
		this.upEvent = upEvent;
	}
	
	@Override
	public void onTouchMove(float x, float y){
		if(!TextUtils.isEmpty(this.moveEvent)) {
			owner.script.setExecVar(owner.scriptRef, "onTouchMove_x", new ParameterObject(x));
			owner.script.setExecVar(owner.scriptRef, "onTouchMove_y", new ParameterObject(y));
			// GL form puts the origin at screen centre with y upward. With halfWidth 540 and
			// halfHeight 960, a touch at (540, 0) becomes (0, 960).
			owner.script.setExecVar(owner.scriptRef, "onTouchMove_x_GL", new ParameterObject(x-DensityUtil.halfWidth));
			owner.script.setExecVar(owner.scriptRef, "onTouchMove_y_GL", new ParameterObject(DensityUtil.halfHeight-y));
			owner.script.invokeAnyNamespace(owner.scriptRef, this.moveEvent);
		}
	}
	
	@Override
	public void onTouchDown(float x, float y){
		if(!TextUtils.isEmpty(this.downEvent)) {
			owner.script.setExecVar(owner.scriptRef, "onTouchDown_x", new ParameterObject(x));
			owner.script.setExecVar(owner.scriptRef, "onTouchDown_y", new ParameterObject(y));
			owner.script.setExecVar(owner.scriptRef, "onTouchDown_x_GL", new ParameterObject(x-DensityUtil.halfWidth));
			owner.script.setExecVar(owner.scriptRef, "onTouchDown_y_GL", new ParameterObject(DensityUtil.halfHeight-y));
			owner.script.invokeAnyNamespace(owner.scriptRef, this.downEvent);
		}
	}
	@Override
	public void onTouchUp(float x, float y){
		if(!TextUtils.isEmpty(this.upEvent)) {
			owner.script.setExecVar(owner.scriptRef, "onTouchUp_x", new ParameterObject(x));
			owner.script.setExecVar(owner.scriptRef, "onTouchUp_y", new ParameterObject(y));
			owner.script.setExecVar(owner.scriptRef, "onTouchUp_x_GL", new ParameterObject(x-DensityUtil.halfWidth));
			owner.script.setExecVar(owner.scriptRef, "onTouchUp_y_GL", new ParameterObject(DensityUtil.halfHeight-y));
			owner.script.invokeAnyNamespace(owner.scriptRef, this.upEvent);
		}
	}
}
