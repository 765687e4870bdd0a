/*
 * Holds easing curves as shared Easing instances that map progress 0..1 onto eased progress.
 * Inputs outside 0..1 make the square root negative, and Math.sqrt then returns NaN.
 */
package com.cmcm.gl.engine.c3dengine.easing;

/**
 * The circular and linear easing curves.
 */
public class Easings {
    public static final Easing CIRC_EASE_IN = new Easing() {
        public float ease(float t) {
            // Quarter circle rising slowly: t = 0.5 gives about 0.134.
            return 1f - (float) Math.sqrt(1f - t * t);
        }
    };
    public static final Easing CIRC_EASE_OUT = new Easing() {
        public float ease(float t) {
            // Mirror of the ease-in: t = 0.5 gives about 0.866.
            return (float) Math.sqrt(1f - (t - 1f) * (t - 1f));
        }
    };
    public static final Easing CIRC_EASE_IN_OUT = new Easing() {
        public float ease(float t) {
            // Ease-in on the first half and ease-out on the second, each squeezed to half height:
            // t = 0.25 gives about 0.067, and t = 0.5 gives 0.5.
            return t < 0.5f ? CIRC_EASE_IN.ease(t * 2f) / 2f : 0.5f + CIRC_EASE_OUT.ease(t * 2f - 1f) / 2f;
        }
    };
    public static final Easing LINEAR_EASE_NONE = new Easing() {
        public float ease(float t) {
            return t;
        }
    };
    /**
     * All four linear names refer to the same instance.
     */
    public static final Easing LINEAR_EASE_IN = LINEAR_EASE_NONE;
    public static final Easing LINEAR_EASE_OUT = LINEAR_EASE_NONE;
    public static final Easing LINEAR_EASE_IN_OUT = LINEAR_EASE_NONE;
}
