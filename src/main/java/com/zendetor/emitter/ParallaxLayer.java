/*
 * An image layer that moves its touch handler's position in response to rotation angles sent by
 * the setParallaxTranslate script command. Angles are divided by π, scaled by intensity, clamped
 * to maxJump and multiplied by the view size. Intensity and maxJump come from setters, script
 * commands or applyParams.
 */
package com.zendetor.emitter;

import com.zendetor.engine.core.EffectContext;

import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

public class ParallaxLayer extends ImageBuilder {
    public static final String KEY_SET_PARALLAX_TRANSLATE = "setParallaxTranslate";
    public static final String KEY_PARALLAX_INTENSITY = "parallaxintensity";
    public static final String KEY_SET_PARALLAX_INTENSITY = "setParallaxIntensity";
    public static final String KEY_MAX_JUMP = "maxjump";
    public static final String KEY_SET_MAX_JUMP = "setMaxJump";
    private float parallaxIntensity = 1.0f;
    private float offsetX = 0.0f;
    private float offsetY = 0.0f;
    private float maxJump = 0.75f;

    public ParallaxLayer(EffectContext ctx, float phoneWidth, float gridSize) {
        super(ctx, phoneWidth, gridSize);
    }

    private void applyParallax(float rotationX, float rotationY) {

        // Dividing by π gives half-turns; an input beyond ±0.75π on either axis drops the whole
        // update instead of clamping it.
        float normX = (float)(rotationX / Math.PI);
        float normY = (float)(rotationY / Math.PI);
        if (normX > 0.75 || normX < -0.75 || normY > 0.75 || normY < -0.75) {
            return;
        }
        float pX = normX * parallaxIntensity;
        float pY = normY * parallaxIntensity;

        // Clamping keeps the sign. With intensity 2 and normX -0.5, pX is -1.0, which becomes
        // -1.0/1.0*0.75 = -0.75. A maxJump of zero or less turns the clamp off.
        if (maxJump > 0) {
            if (Math.abs(pX) > maxJump) {
                pX = Math.abs(pX) / pX * maxJump;
            }
            if (Math.abs(pY) > maxJump) {
                pY = Math.abs(pY) / pY * maxJump;
            }
        }

        // From here the offsets are in view units, so 0.75 on a view 1080 wide becomes 810.
        pX *= viewWidth;
        pY *= viewHeight;
        float currX = touchHandler.position().x;
        float currY = touchHandler.position().y;
        // Skip a jump to the opposite side while the layer sits near its outer edge
        if (Math.abs(Math.abs(currX / (viewWidth * parallaxIntensity)) - 1.f) < 0.25f &&
            currX * pX < 0)
            return;
        if (Math.abs(Math.abs(currY / (viewHeight * parallaxIntensity)) - 1.f) < 0.25f &&
            pY * currY < 0)
            return;

        // The position is set outright, not added to, so each call replaces the last offset.
        touchHandler.position().x = pX;
        touchHandler.position().y = pY;
    }

    public static ParallaxLayer applyParams(Map map, ParallaxLayer layer) {
        if (layer != null && map != null) {
            layer = (ParallaxLayer)TexturedElement.applyParams(map, layer);
            if (map.containsKey(KEY_MAX_JUMP)) {
                // Map values are parsed from strings, and a non-numeric value makes parseFloat
                // throw NumberFormatException.
                layer.setMaxJump(Float.parseFloat((String) map.get(KEY_MAX_JUMP)));
            }
            if (map.containsKey(KEY_PARALLAX_INTENSITY)) {
                layer.setParallaxIntensity(Float.parseFloat((String) map.get(KEY_PARALLAX_INTENSITY)));
            }
        }
        return layer;
    }

    public void setMaxJump(float value) {
        maxJump = value;
    }

    @Override
    public ParameterObject handle(String func, ParameterObject... params) {
        if (KEY_SET_MAX_JUMP.equals(func)) {
            setMaxJump(params[0].mFValue);
        } else if (KEY_SET_PARALLAX_INTENSITY.equals(func)) {
            setParallaxIntensity(params[0].mFValue);
        } else if (KEY_SET_PARALLAX_TRANSLATE.equals(func)) {
            applyParallax(params[0].mFValue, params[1].mFValue);
        }
        // Every command, including the three above, also goes to the parent, whose result is
        // returned.
        return super.handle(func, params);
    }

    public void setParallaxIntensity(float intensity) {
        parallaxIntensity = intensity;
    }

}
