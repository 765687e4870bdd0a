/*
 * Turns script commands into new engine objects. handle matches the command name, a factory method
 * builds the matching object from the call's parameters, and registerHandler stores it in the
 * script engine's registry under a fresh id. The caller gets back a "ref" ParameterObject that
 * holds that id, so later script calls can reach the object. Every factory passes the command name
 * itself as the key that ends the id. The EffectContext given at construction supplies the
 * registry and is handed to the images, animator holders, particles and timers that are created.
 */
package com.raltaria.commands;

import com.zendetor.engine.core.EffectContext;
import com.zendetor.emitter.ImageBuilder;
import com.zendetor.emitter.ParticleEffectItem;
import com.zendetor.emitter.RepeatAnimator;

import java.util.ArrayList;

import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.ParameterObject;

public class AnimationCommandRouter implements CommandHandler {
    
    private static final String KEY_DVALUE_INTERPOLATOR = "DValueInterpolator";
    private static final String KEY_OBJECT_ANIMATOR = "ObjectAnimator";
    private static final String KEY_IMAGE = "Image";
    private static final String KEY_OBJECT_ANIMATOR_CONTAINER = "ObjectAnimatorContainer";
    private static final String KEY_TIMER = "Timer";
    private static final String KEY_VALUE_INTERPOLATOR = "ValueInterpolator";
    private static final String KEY_PARTICLE_2D = "Particle2D";
    private static final String KEY_TIMING_ANIMATION = "TimingAnimation";
    
    /**
     * Mixed into each id so that handlers registered within the same millisecond get different
     * ids; it wraps to 0 after 99999999.
     */
    private long idCounter = 0;
    private EffectContext themeContext;
    
    public AnimationCommandRouter(EffectContext context) {
        this.themeContext = context;
    }
    
    private ParameterObject createDValueInterpolator(String key, ParameterObject... parameters) {
        RotationValue rValue = new RotationValue();
        String newIntpKey;
        
        // When the parameter array is null, the RotationValue keeps its defaults. Otherwise the
        // array must hold at least three floats: the speed, then the two values passed to
        // setLimitRange.
        if (parameters != null) {
        	rValue.setSpeed(parameters[0].mFValue);
        	rValue.setLimitRange(parameters[1].mFValue, parameters[2].mFValue);
        }
        newIntpKey = registerHandler(key, rValue);
        return new ParameterObject("ref", newIntpKey);
    }
    
    private ParameterObject createObjectAnimatorContainer(String key, ParameterObject... parameters) {
        RepeatAnimator.AnimatorHolder objAnimHolder =
                new RepeatAnimator.AnimatorHolder(this.themeContext);
        String newIntpKey;
        newIntpKey = registerHandler(key, objAnimHolder);
        return new ParameterObject("ref", newIntpKey);
    }
    
    private ParameterObject createImage(String key, ParameterObject... parameters) {
        // The first two floats of the call go to ImageBuilder unchanged.
        ImageBuilder image = new ImageBuilder(this.themeContext,
                parameters[0].mFValue, parameters[1].mFValue);
        String newIntpKey;
        newIntpKey = registerHandler(key, image);
        return new ParameterObject("ref", newIntpKey);
    }
    
    // Registers the handler under a unique id built from the time, a wrapping counter and the key.
    private String registerHandler(String key, CommandHandler handler) {
        // Example: at millisecond 1000, with counter 5 and key "Timer", the id is "10005Timer".
        // The counter is read before it is incremented, and the handler is registered before the
        // id is returned.
        String newId = String.valueOf(System.currentTimeMillis()) + idCounter + key;
        idCounter++;
        if (idCounter > 99999999) {
            idCounter = 0;
        }
        this.themeContext.getScriptEngine().getRegistry().register(newId, handler);
        return newId;
    }
    
    private ParameterObject createValueInterpolator(String key, ParameterObject... parameters) {
        SpeedValue sValue = new SpeedValue();
        // With a null array the SpeedValue keeps its defaults; otherwise the first float is the
        // speed and the second is the threshold.
        if (parameters != null) {
            sValue.setSpeed(parameters[0].mFValue);
            sValue.setThreshold(parameters[1].mFValue);
        }
        String newIntpKey = registerHandler(key, sValue);
        return new ParameterObject("ref", newIntpKey);
    }
    
    private ParameterObject createTimer(String key, ParameterObject... parameters) {
        ScriptTimer timer = new ScriptTimer();
        String newIntpKey;
        // ApplyRunnable needs both the listener and the value source set before it invokes
        // anything or removes the timer from the context's timer registry.
        timer.setListener(this.themeContext);
        timer.setValueSource(this.themeContext.getScriptEngine());
        newIntpKey = registerHandler(key, timer);
        return new ParameterObject("ref", newIntpKey);
    }
    
    private ParameterObject createParticle2D(String key, ParameterObject... parameters) {
    	ParticleEffectItem p2d = new ParticleEffectItem(
    			this.themeContext, parameters[0].mSValue, (int)parameters[1].mFValue);
        p2d.apply();
        String newIntpKey = registerHandler(key, p2d);
        return new ParameterObject("ref", newIntpKey);
    }
    
    private ParameterObject createObjectAnimator(String key, ParameterObject... parameters) {
        RepeatAnimator.ObjectAnimatorHolder holder =
                new RepeatAnimator.ObjectAnimatorHolder(this.themeContext, (CommandHandler) parameters[0].mOValue);
        String newIntpKey = registerHandler(key, holder);
        return new ParameterObject("ref", newIntpKey);
    }
    
    // Each parameter is "<type> <args...>"; a "Repeat" entry sets the repeat count.
    private ParameterObject createTimingAnimation(String key, ParameterObject... parameters) {
        AnimatorCommands animCmd = new AnimatorCommands();
        
        // With a null parameter array, the new AnimatorCommands is registered with empty lists and
        // a repeat count of 0.
        if (parameters != null) {
            int paraNum = parameters.length;
            int repeat = 0;
            ArrayList animTypes = new ArrayList();
            ArrayList animArgs = new ArrayList();
            
            // Each string splits at its first space into a type and an argument text, so every
            // entry needs a space after its type. Example: "Move 0 100 500" becomes type "Move"
            // with arguments "0,100,500", the same comma form that AnimatorCommands.addAnimation
            // builds. "Repeat 3" sets repeat to 3, and a later Repeat entry overrides an earlier
            // one.
            for (int i = 0; i < paraNum; i++) {
                String command = parameters[i].mSValue;
                int spaceIndex = command.indexOf(' ');
                String animType = command.substring(0, spaceIndex);
                String argStr = command.substring(spaceIndex + 1);
                
                if (animType.equals("Repeat")) {
                    repeat = Integer.parseInt(argStr);
                } else {
                    argStr = argStr.replace(' ', ',');
                    animTypes.add(animType);
                    animArgs.add(argStr);
                }
            }
            animCmd.setAnimations(animTypes, animArgs, repeat);
        }
        String newIntpKey = registerHandler(key, animCmd);
        return new ParameterObject("ref", newIntpKey);
    }

    @Override
    public ParameterObject handle(String command, ParameterObject... parameters) {
    	// Names are compared exactly; an unknown name creates and registers nothing and returns
    	// null.
    	if (KEY_DVALUE_INTERPOLATOR.equals(command)) {
            return createDValueInterpolator(command, parameters);
        } else if (KEY_VALUE_INTERPOLATOR.equals(command)) {
            return createValueInterpolator(command, parameters);
        } else if (KEY_OBJECT_ANIMATOR.equals(command)) {
            return createObjectAnimator(command, parameters);
        } else if (KEY_IMAGE.equals(command)) {
            return createImage(command, parameters);
        } else if (KEY_OBJECT_ANIMATOR_CONTAINER.equals(command)) {
            return createObjectAnimatorContainer(command, parameters);
        } else if (KEY_TIMER.equals(command)) {
            return createTimer(command, parameters);
        } else if (KEY_TIMING_ANIMATION.equals(command)) {
            return createTimingAnimation(command, parameters);
        } else if (KEY_PARTICLE_2D.equals(command)) {
            return createParticle2D(command, parameters);
        }
        return null;
    }
    
}
