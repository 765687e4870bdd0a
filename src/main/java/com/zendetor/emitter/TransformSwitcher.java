/*
 * Drives a crossfade view that serves as this scene object's node and picks the effect for each
 * transition. On the first prepare it stops the animation and sets the first effect, either
 * through the onPreSwitch callback bound by bindScripts or, when more than one transform is
 * registered, through a reset effect. Later effects are chosen by the preSwitch command. The
 * transform paths live in the shared ScalableShape registry.
 */
package com.zendetor.emitter;

import com.zendetor.engine.core.EffectContext;
import com.app.client.core.photo.slideshow.crossfade.CrossfadeView;
import com.app.client.core.photo.slideshow.crossfade.ScalableShape;
import com.app.client.core.photo.slideshow.crossfade.effects.Effect;
import com.app.client.core.photo.slideshow.crossfade.effects.ResetEffect;

import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

public class TransformSwitcher extends SceneObject {
    public static final int NO_INDEX = -1;
    public static final String KEY_SRC = "src";
    public static final String KEY_PRE_SWITCH = "preSwitch";
    public static final String KEY_GET_TRANSFORMS_SIZE = "getTransformsSize";
    private final CrossfadeView engine3;
    /**
     * Stays true until the end of the first onPrepare, and switchTo and updateSwitch use it to
     * choose the first or the second effect slot.
     */
    private boolean firstFrame = true;
    public SwitchCallback transitionScript;

    public TransformSwitcher(EffectContext ctx) {
        super(ctx, new CrossfadeView());
        engine3 = (CrossfadeView) node;
        engine3.setEffectPicker(this);
    }

    /**
     * The paths go to the ScalableShape registry, not to this switcher. They are set before the
     * scene properties. For "a.png,b.png" each part is resolved on its own, and spaces are kept.
     */
    public static TransformSwitcher applyParams(EffectContext context, Map map, TransformSwitcher transformSwitcher) {
        if (transformSwitcher != null && map != null) {
            if (map.containsKey(KEY_SRC)) {
                String[] src = ((String) map.get(KEY_SRC)).split(",");
                for (int i = 0; i < src.length; i++) {
                    src[i] = context.getTheme().resolvePath(src[i]);
                }
                ScalableShape.getInstance().setTransforms(src);
            }
            SceneObject.applyProperties(map, transformSwitcher);
        }
        return transformSwitcher;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        if (firstFrame) {
            engine3.stopAnimation();
            if (transitionScript != null) {
                transitionScript.onSwitch();
                // firstFrame is still true at this point, so the first effect is started.
                updateSwitch();
            } else {
                // With no callback and at most one transform, no effect is set on the first frame.
                if (ScalableShape.getInstance().getCount() > 1) {
                    switchTo(-1);
                    updateSwitch();
                }
            }
            firstFrame = false;
        }
        engine3.onDrawStart();
    }

    public void updateSwitch() {
        if (firstFrame) {
            engine3.startFirst();
        } else {
            engine3.startSecond();
        }
    }

    @Override
    public ParameterObject handle(String func, ParameterObject ... params) {
        if (KEY_PRE_SWITCH.equals(func)) {
            // The float is truncated to an index, and -1 gives a reset effect.
            switchTo((int)params[0].mFValue);
        } else if (KEY_GET_TRANSFORMS_SIZE.equals(func)) {
            // Returns early, so the parent never sees this command; the count comes from the
            // static TRANSFORMS array.
            return new ParameterObject((float)ScalableShape.TRANSFORMS.length);
        }
        return super.handle(func, params);
    }

    public void switchTo(int index) {
        Effect transition = null;
        if (index == -1) {
            transition = new ResetEffect();
        } else {
            transition = ScalableShape.getEffect(index);
        }
        if (firstFrame) {
            engine3.setFirstEffect(transition);
        } else {
            engine3.setSecondEffect(transition);
        }
    }

    public void bindScripts() {
        // bindScripts must run before the first onPrepare for this callback to be used there.
        if (script.hasFunction(scriptName, "onPreSwitch")) {
            transitionScript = new PreSwitchCallback(this);
        }
    }
}
