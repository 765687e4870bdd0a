package com.zendetor.effect.core.touch;

/**
 * Whether touch moves go to the scene (set once a script handles onTouchMove).
 */
public class TouchEventConfig {
    public static boolean moveEnabled;
}
