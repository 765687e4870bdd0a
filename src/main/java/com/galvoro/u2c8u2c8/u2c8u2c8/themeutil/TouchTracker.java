package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

/**
 * Last touch on the theme detail screen, in view pixels: where the pointer is, whether it is down,
 * where the current or last press started, and how many presses there were.
 */
public final class TouchTracker {
    public static volatile boolean pressed;
    public static volatile int x;
    public static volatile int y;
    public static volatile int downX;
    public static volatile int downY;
    public static volatile int presses;

    public static void onDown(int px, int py) {
        presses++;
        pressed = true;
        downX = x = px;
        downY = y = py;
    }

    public static void onMove(int px, int py) {
        x = px;
        y = py;
    }

    public static void onUp(int px, int py) {
        pressed = false;
        x = px;
        y = py;
    }
}
