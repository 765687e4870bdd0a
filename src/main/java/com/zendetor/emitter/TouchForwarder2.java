/*
 * Passes touch events to the owner's script. For each phase it sets two exec variables named after
 * the phase to the x and y values, then calls the script function of that phase's name in the
 * owner's namespace.
 */
package com.zendetor.emitter;

import com.zendetor.engine.core.TouchListener;

import theme_engine.script.CommandParser.ParameterObject;

class TouchForwarder2 extends TouchListener {
    final SceneObject owner;

    TouchForwarder2(SceneObject owner) {
        this.owner = owner;
    }

    @Override
    public void onTouchMove(float x, float y) {
        // The variables are set before the call so that the function can read them when it runs.
        // For example, onTouchMove_x and onTouchMove_y are set before onTouchMove.
        owner.script.setExecVar(owner.scriptRef, "onTouchMove_x", new ParameterObject(x));
        owner.script.setExecVar(owner.scriptRef, "onTouchMove_y", new ParameterObject(y));
        owner.script.invokeInNamespace(owner.scriptRef, owner.scriptName, "onTouchMove");
    }

    @Override
    public void onTouchDown(float x, float y) {
        owner.script.setExecVar(owner.scriptRef, "onTouchDown_x", new ParameterObject(x));
        owner.script.setExecVar(owner.scriptRef, "onTouchDown_y", new ParameterObject(y));
        owner.script.invokeInNamespace(owner.scriptRef, owner.scriptName, "onTouchDown");
    }

    @Override
    public void onTouchUp(float x, float y) {
        owner.script.setExecVar(owner.scriptRef, "onTouchUp_x", new ParameterObject(x));
        owner.script.setExecVar(owner.scriptRef, "onTouchUp_y", new ParameterObject(y));
        owner.script.invokeInNamespace(owner.scriptRef, owner.scriptName, "onTouchUp");
    }
}
