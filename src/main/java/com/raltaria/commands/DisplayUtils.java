/*
 * Converts between pixels, dp, sp and a 720x1280 design grid using display metrics installed by
 * setResources, and measures the physical screen size. The conversion helpers all route through
 * convertUnit and read the static metrics, so setResources must run first; until then the size
 * getters return 0. Screen-size queries lazily run initMetrics once. It seeds portrait-oriented
 * minimums from the metrics and then reads the real display size by reflection, with fallbacks.
 * The design ratios and the screen size are cached in static fields and are not recomputed after
 * first use.
 */
package com.raltaria.commands;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class DisplayUtils {
    /**
     * Set only by setResources and null until then, in which case the size getters return 0.
     */
    private static DisplayMetrics metrics;

    /**
     * Fallback minimum screen size in portrait terms. initMetrics overwrites these from the
     * metrics, and the final clamp in updateScreenSize keeps the stored screen size at or above
     * them.
     */
    private static int defaultMinWidth = 480;
    private static int defaultMinHeight = 800;

    /**
     * Computed lazily by designWidthRatio and designHeightRatio and kept afterwards, so later
     * setResources calls do not change them.
     */
    private static Float cachedWidthRatio, cachedHeightRatio;

    // Reference layout size and density the design units are scaled against
    private static final float DESIGN_WIDTH = 720.0f;
    private static final float DESIGN_HEIGHT = 1280.0f;
    private static final float DESIGN_SCALE = 2f;

    private static final int UNIT_SP = TypedValue.COMPLEX_UNIT_SP;

    private static final int UNIT_DIP = TypedValue.COMPLEX_UNIT_DIP;

    /**
     * Private unit codes are placed just past COMPLEX_UNIT_MM so they don't collide with the
     * TypedValue unit constants that share the same switch in convertUnit.
     */
    private static final int UNIT_DENSITY = TypedValue.COMPLEX_UNIT_MM + 1;

    private static final int UNIT_SCALED_DENSITY = TypedValue.COMPLEX_UNIT_MM + 2;

    private static final int UNIT_DESIGN_HEIGHT = TypedValue.COMPLEX_UNIT_MM + 3;

    private static final int UNIT_DESIGN_HEIGHT_ALT = TypedValue.COMPLEX_UNIT_MM + 4;

    private static final int UNIT_DESIGN_WIDTH_ALT = TypedValue.COMPLEX_UNIT_MM + 5;

    public static void setResources(Resources resources) {
        metrics = resources.getDisplayMetrics();
    }

    public static final String TAG = "DimenUtils";

    public static float getDensity() {
        return metrics != null ? metrics.density : 0;
    }

    public static int getHeight() {
        return metrics != null ? metrics.heightPixels : 0;
    }

    public static int getWidth() {
        return metrics != null ? metrics.widthPixels : 0;
    }

    public static int getMetricsWidth() {
        return metrics != null ? metrics.widthPixels : 0;
    }

    public static int getMetricsHeight() {
        return metrics != null ? metrics.heightPixels : 0;
    }

    /**
     * The int cast truncates toward zero, e.g. 10.7 px becomes 10.
     */
    public static int spToPx(float sp) {
        return (int) convertUnit(UNIT_SP, sp, metrics);
    }

    public static int dipToPx(float dip) {
        return (int) convertUnit(UNIT_DIP, dip, metrics);
    }

    /**
     * Divides pixels by density, e.g. 300 px at density 3 gives 100.
     */
    public static int pxToDp(float pxValue) {
        return (int) convertUnit(UNIT_DENSITY, pxValue, metrics);
    }

    /**
     * This method is for converting px to sp.
     */
    public static int pxToSp(float pxValue) {
        // Divides by scaledDensity, which includes the font scale, so the result can differ from
        // pxToDp.
        return (int) convertUnit(UNIT_SCALED_DENSITY, pxValue, metrics);
    }

    /**
     * SP and DIP go straight to TypedValue.applyDimension. The design cases first multiply the
     * value by the design ratio and then treat it as dip, except UNIT_DESIGN_HEIGHT_ALT, which
     * returns the scaled value without dip conversion. Unknown units yield 0.
     */
    private static float convertUnit(int unit, float value, DisplayMetrics metrics) {
        switch (unit) {
            case UNIT_SP:
            case UNIT_DIP:
                return TypedValue.applyDimension(unit, value, metrics);
            case UNIT_DENSITY:
                return value / metrics.density;
            case UNIT_SCALED_DENSITY:
                return value / metrics.scaledDensity;
            case UNIT_DESIGN_HEIGHT:
                return TypedValue.applyDimension(UNIT_DIP, value * designHeightRatio(), metrics);
            case UNIT_DESIGN_HEIGHT_ALT:
                return value * designHeightRatio();
            case UNIT_DESIGN_WIDTH_ALT:
                return TypedValue.applyDimension(UNIT_DIP, value * designWidthRatio(), metrics);
            default:
                return 0.0f;
        }
    }

    public static DisplayMetrics getMetrics() {
        return metrics != null ? metrics : null;
    }

    /**
     * Ratio of the screen width in dp to the 360 dp design width (720 px at scale 2). For example,
     * 1080 px at density 3 gives 1080*2/(3*720) = 1.0.
     */
    private static float designWidthRatio() {
        if (null == cachedWidthRatio)
            cachedWidthRatio = getMetricsWidth() * DESIGN_SCALE / (getDensity() * DESIGN_WIDTH);

        return cachedWidthRatio;
    }

    /**
     * The same ratio for height against a 640 dp design height. For example, 2340 px at density 3
     * gives 4680/3840 = 1.21875.
     */
    private static float designHeightRatio() {
        if (null == cachedHeightRatio)
            cachedHeightRatio = getMetricsHeight() * DESIGN_SCALE / (getDensity() * DESIGN_HEIGHT);

        return cachedHeightRatio;
    }

    /**
     * Set after the first getScreenWidth or getScreenHeight call so that initMetrics runs only
     * once.
     */
    private static boolean initialized = false;

    private static int screenWidth = 480;
    private static int screenHeight = 800;

    /**
     * Seeds the minimums from the installed metrics, swapping width and height in landscape so
     * defaultMinWidth is always the portrait width, then measures the real size. If setResources
     * was never called, the 480x800 defaults remain.
     */
    private static void initMetrics(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics m = getMetrics();

        if (resources != null && m != null) {
            if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                defaultMinWidth = m.heightPixels;
                defaultMinHeight = m.widthPixels;
            } else {
                defaultMinWidth = m.widthPixels;
                defaultMinHeight = m.heightPixels;
            }
        }

        updateScreenSize(context, resources);
    }

    public static int getScreenHeight(Context context) {
        if (!initialized) {
            // Measurement runs against the application context. Later calls return the cached
            // values whatever context is passed.
            initMetrics(context.getApplicationContext());
            initialized = true;
        }
        return screenHeight;
    }

    public static int getScreenWidth(Context context) {
        if (!initialized) {
            initMetrics(context.getApplicationContext());
            initialized = true;
        }
        return screenWidth;
    }

    /**
     * Reads the real display height through reflection on every call, without caching. A null
     * context returns 0, and any other failure is printed and also returns 0.
     */
    public static int getScreenHeightFromDisplay(Context context) {
        if (context == null) return 0;
        int screenHeight = 0;
        try {
            Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            @SuppressWarnings("rawtypes")
            Class disp = Class.forName("android.view.Display");
            Method method = disp.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            screenHeight = dm.heightPixels;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return screenHeight;
    }

    /**
     * Looks up a declared Display method by name and invokes it. The returnType argument is used
     * as the single parameter type, or null means no parameters. Any exception is swallowed and
     * null is returned.
     */
    private static Object invokeDisplayMethod(Object obj, String methodName, Class<?> returnType,
                                              Object[] paramters) {
        Object result = null;
        try {
            Class<?> clazz = Class.forName("android.view.Display");
            Method method = null;
            if (returnType == null)
                method = clazz.getDeclaredMethod(methodName);
            else
                method = clazz.getDeclaredMethod(methodName, returnType);

            method.setAccessible(true);
            result = method.invoke(obj, paramters);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Tries getRealMetrics through reflection above API 16 and getRawWidth/getRawHeight below it.
     * If an exception escapes, it falls back to Display.getRealSize, and a second failure falls
     * back to the minimums. Width and height are always stored in portrait orientation.
     */
    private static void updateScreenSize(Context context, Resources resources) {
        try {
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);

            Display display = wm.getDefaultDisplay();

            // If the reflective getRealMetrics call fails silently, metrics stay zero and the
            // clamp below substitutes the minimums.
            if (Build.VERSION.SDK_INT > 16) {
                DisplayMetrics metrics = new DisplayMetrics();
                invokeDisplayMethod(display, "getRealMetrics", DisplayMetrics.class,
                        new Object[]{metrics});

                if (resources != null
                        && resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    screenWidth = metrics.heightPixels;
                    screenHeight = metrics.widthPixels;
                } else {
                    screenWidth = metrics.widthPixels;
                    screenHeight = metrics.heightPixels;
                }
            } else {
                // A failed lookup returns null, and unboxing it throws, which sends control to the
                // fallback in the catch block.
                int width = (Integer) invokeDisplayMethod(display, "getRawWidth", null, null);
                int height = (Integer) invokeDisplayMethod(display, "getRawHeight", null, null);

                if (resources != null
                        && resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    screenWidth = height;
                    screenHeight = width;
                } else {
                    screenWidth = width;
                    screenHeight = height;
                }
            }
        } catch (Exception e) {
            try {
                WindowManager wm = (WindowManager) context
                        .getSystemService(Context.WINDOW_SERVICE);

                Display display = wm.getDefaultDisplay();

                Point size = new Point();

                // Below API 17, size stays 0x0, so the final clamp yields the minimums.
                if (android.os.Build.VERSION.SDK_INT >= 17) {
                    display.getRealSize(size);
                }

                if (resources != null
                        && resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    screenWidth = size.y;
                    screenHeight = size.x;
                } else {
                    screenWidth = size.x;
                    screenHeight = size.y;
                }
            } catch (Exception ex) {
                screenWidth = defaultMinWidth;
                screenHeight = defaultMinHeight;
            }
        }
        // For example, a real 1080x2340 against metrics of 1080x2200 stays 1080x2340, while a zero
        // reading becomes the minimum.
        screenWidth = Math.max(screenWidth, defaultMinWidth);
        screenHeight = Math.max(screenHeight, defaultMinHeight);
    }
}
