/*
 * Static helpers that turn drag and fling input into scroll targets. Fling targets project a
 * fraction of the velocity ahead. Values past a bound are squeezed onto a sine curve, so a drag
 * past an edge meets growing resistance and never goes more than a fixed offset beyond it.
 */
package com.cmcm.gl.engine.c3dengine.widget;

import com.cmcm.gl.engine.c3dengine.GLUtils.DensityUtil;

public class DragDamping {
    public static final float ANIMATION_DAMPING_SPEED = 0.15f;
    public static final float ANIMATION_DRAGING_SPEED = 0.7f;
    public static final float ANIMATION_FLING_SPEED = 0.5f;
    public static final float ANIMATION_RETURN_SPEED = 0.2f;
    public static final float ANIMATION_STANDARD_SPEED = 0.1f;
    public static final float VALUE_DISTANCE_CRITICAL = 0.15f;
    public static final float VALUE_MAX_OFFSET = DensityUtil.dpToPx(300.0f);

    public static float getFlingTargetX(float x, float velocity) {
        return (velocity / 4.0f) + x;
    }

    /**
     * Unlike the X variant, this subtracts the velocity and uses a third of it rather than a
     * quarter.
     */
    public static float getFlingTargetY(float y, float velocity) {
        return y - (velocity / 3.0f);
    }

    /**
     * Overshoot beyond a bound is divided by density, clamped to 1, then mapped through
     * sin(ratio·π/2) times maxOffset. For example, with density 2 and a value 1 pixel above max,
     * ratio 0.5 gives max + 0.707·maxOffset, and an overshoot of density pixels or more gives
     * exactly max + maxOffset. A zero maxOffset returns the value untouched, with no bounding.
     */
    public static float getTargetValue(float value, float max, float min, float maxOffset) {
        if (maxOffset == 0.0f) {
            return value;
        }
        if (value > max) {
            float ration = (value - max) / DensityUtil.density;
            return (float) ((Math.sin(((double) (ration > 1.0f ? 1.0f : ration)) * 3.141592653589793d / 2.0d) * ((double) maxOffset)) + ((double) max));
        } else if (value < min) {
            float ration2 = (min - value) / DensityUtil.density;
            return (float) (((double) min) - (Math.sin(((double) (ration2 > 1.0f ? 1.0f : ration2)) * 3.141592653589793d / 2.0d) * ((double) maxOffset)));
        }
        return value;
    }

    public static float getTargetValue(float value, float max, float min) {
        return getTargetValue(value, max, min, VALUE_MAX_OFFSET);
    }

    // Same curve as getTargetValue, bounded at zero on both sides, over a unit range and with a fixed offset.
    public static float getTargetValueForDesktop(float value) {
        if (value > 0.0f) {
            float ration = value;
            return (float) ((Math.sin(((double) (ration > 1.0f ? 1.0f : ration)) * 3.141592653589793d / 2.0d) * ((double) 0.32f)) + 0.0d);
        } else if (value < 0.0f) {
            float ration2 = -value;
            return (float) (0.0d - (Math.sin(((double) (ration2 > 1.0f ? 1.0f : ration2)) * 3.141592653589793d / 2.0d) * ((double) 0.32f)));
        }
        return value;
    }
}
