package com.cmcm.gl.engine.c3dengine;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Screen metrics shared by the scene code: pixel sizes, density and the design size that scene
 * values are given in.
 */
public class GLUtils {
    /** Height of the physics ceiling above the screen centre, in pixels (one screen height). */
    public static float ABOVE_WALL_DP = 1280.0f;

    public static int dpToPx(float dp) {
        return DensityUtil.dpToPx(dp);
    }

    public static class DensityUtil {
        public static final float DEFAULT_WIDTH = 720.0f;
        public static final float DEFAULT_HEIGHT = 1280.0f;

        public static int screenWidth = 720;
        public static int screenHeight = 1280;
        public static int defaultMinWidth = 720;
        public static int defaultMinHeight = 1280;
        public static float density = 2.0f;
        public static float halfWidth = 360.0f;
        public static float halfHeight = 640.0f;
        // Factors from normalized device coordinates (-1..1) to pixels off the screen centre
        public static float scaleX = 360.0f;
        public static float scaleY = 640.0f;

        public static void init(Context context) {
            DisplayMetrics m = context.getResources().getDisplayMetrics();
            density = m.density;
            // The portrait-ordered display size
            boolean landscape = context.getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE;
            defaultMinWidth = landscape ? m.heightPixels : m.widthPixels;
            defaultMinHeight = landscape ? m.widthPixels : m.heightPixels;
            setScreenSize(m.widthPixels, m.heightPixels);
        }

        public static void setScreenSize(int width, int height) {
            screenWidth = width;
            screenHeight = height;
            halfWidth = width / 2.0f;
            halfHeight = height / 2.0f;
            scaleX = halfWidth;
            scaleY = halfHeight;
            ABOVE_WALL_DP = height;
        }

        public static float scale(float value) {
            return value * density;
        }

        public static int dpToPx(float dp) {
            return (int) (dp * density + 0.5f);
        }
    }
}
