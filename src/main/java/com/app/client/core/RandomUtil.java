package com.app.client.core;

import java.util.Random;

/**
 * Random numbers for the slideshow.
 */
public class RandomUtil {
    private static final Random RANDOM = new Random();

    /** A value in [0, max). */
    public static float nextFloat(float max) {
        return RANDOM.nextFloat() * max;
    }
}
