/*
 * Holds an ordered list of animation types with matching argument strings, plus a repeat count,
 * and turns them into an AnimatorSet on request. The lists are filled all at once, by parse from a
 * model node's attributes or by setAnimations, or one entry at a time through the addAnimation and
 * addAnimators script commands. The getAnimator command then builds a fresh AnimationHandle for
 * each entry, so entries added later appear in sets built later.
 */
package com.raltaria.commands;

import android.text.TextUtils;

import java.util.ArrayList;

import com.zendetor.effect.core.emitter.animation.AnimationHandle;
import com.zendetor.effect.core.emitter.animation.AnimatorSet;
import theme_engine.model.ModelNode;
import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.ParameterObject;

public class AnimatorCommands implements CommandHandler {
    
    private static final String KEY_ANIM_ARGS = "animArgs";
    private static final String KEY_ANIM_TYPE = "animType";
    private static final String KEY_ANIM_REPEAT = "animRepeat";
    private static final String CMD_ADD_ANIMATION = "addAnimation";
    private static final String CMD_SET_REPEAT = "setRepeat";
    private static final String CMD_ADD_ANIMATORS = "addAnimators";
    private static final String CMD_GET_ANIMATOR = "getAnimator";
    
    private static final String KEY_ANIM_OBJ = "animObj";
    private static final String KEY_ANIM_NUM = "animNum";
    
    private int repeatCount;
    /**
     * buildAnimatorSet reads animArgs at each index of animTypes, so animArgs must be at least as
     * long as animTypes.
     */
    private ArrayList animTypes;
    private ArrayList animArgs;
    
    public AnimatorCommands() {
        animTypes = new ArrayList();
        animArgs = new ArrayList();
        repeatCount = 0;
    }
    
    public static AnimatorCommands parse(AnimatorCommands animCmd, ModelNode animatorNode) {
        ArrayList<ModelNode> animNodeList = new ArrayList<ModelNode>();
        ArrayList animTypes = new ArrayList();
        ArrayList animArgs = new ArrayList();
        String animNum;
        
        // Without an animNum attribute, a single pair comes from animType and animArgs, and it is
        // added only when both are non-empty.
        animNum = animatorNode.getAttrs().get(KEY_ANIM_NUM);
        if (TextUtils.isEmpty(animNum)) {
            final String animType = animatorNode.getAttrs().get(KEY_ANIM_TYPE);
            final String animArg = animatorNode.getAttrs().get(KEY_ANIM_ARGS);
            if (!TextUtils.isEmpty(animType) && !TextUtils.isEmpty(animArg)) {
                animTypes.add(animType);
                animArgs.add(animArg);
            }
        } else {
            // Numbered attributes: animType0/animArgs0, animType1/animArgs1, ...
            int count = Integer.parseInt(animNum);
            
            // Numbered pairs are added even when an attribute is absent, so a null type or
            // argument can reach buildAnimatorSet. Example: animNum "2" reads animType0,
            // animArgs0, animType1 and animArgs1.
            for (int i = 0; i < count; i++) {
            	final String animTypeName = KEY_ANIM_TYPE + i;
            	final String animArgName = KEY_ANIM_ARGS + i;
                final String animType = animatorNode.getAttrs().get(animTypeName);
                final String animArg = animatorNode.getAttrs().get(animArgName);
                animTypes.add(animType);
                animArgs.add(animArg);
            }
        }
        final String repeatCount = animatorNode.getAttrs().get(KEY_ANIM_REPEAT);
        int count;
        // A missing or empty animRepeat gives a repeat count of 0; a non-numeric value throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(repeatCount)) {
            count = Integer.parseInt(repeatCount);
        } else {
            count = 0;
        }
        // The new lists replace any entries animCmd already held.
        animCmd.setAnimations(animTypes, animArgs, count);
        
        return animCmd;
    }
    
    public AnimationHandle buildAnimatorSet() {
        ArrayList list = new ArrayList();
        for (int i = 0; i < animTypes.size(); i++) {
            list.add(AnimationHandle.create(
                    (String) animTypes.get(i),
                    (String) animArgs.get(i)));
        }
        AnimatorSet animSet = new AnimatorSet(list, repeatCount);
        return animSet;
    }
    
    @Override
    public ParameterObject handle(String commandName, ParameterObject... parameters) {
        if (CMD_GET_ANIMATOR.equals(commandName)) {
            // Each getAnimator call builds a new set from the current lists and returns a clone of
            // the ParameterObject that wraps it.
            ParameterObject obj = new ParameterObject(3, buildAnimatorSet());
            return (ParameterObject) obj.clone();
        } else {
            // addAnimators and addAnimation behave the same. setRepeat truncates its float to an
            // int. These commands and unknown names return null.
            if (CMD_ADD_ANIMATORS.equals(commandName)) {
                addAnimation(parameters);
            } else if (CMD_ADD_ANIMATION.equals(commandName)) {
                addAnimation(parameters);
            } else if (CMD_SET_REPEAT.equals(commandName)) {
                setRepeatCount((int)parameters[0].mFValue);
            }
            return null;
        }
    }
    
    public void setRepeatCount(int count) {
        repeatCount = count;
    }
    
    public void setAnimations(ArrayList animTypes, ArrayList animArgs, int repeatCount) {
        this.animTypes = animTypes;
        this.animArgs = animArgs;
        this.repeatCount = repeatCount;
    }
    
    // First parameter is the animation type, the rest are joined as comma-separated arguments.
    public void addAnimation(ParameterObject... parameters) {
        // Example: parameters "Fade", 0.5 and 1 give type "Fade" with arguments "0.5,1.0", because
        // each float is appended in Java's string form. With only a type the arguments are empty,
        // and a null array adds nothing.
        String argsParam = "";
        if (parameters != null) {
            String typeParam = parameters[0].mSValue;
            for (int i = 1; i < parameters.length; i++) {
                argsParam += parameters[i].mFValue;
                if (i != parameters.length-1) {
                    argsParam += ",";
                }
            }
            animTypes.add(typeParam);
            animArgs.add(argsParam);
        }
    }
	
}
