/*
 * Stores gradient stops as positions plus four floats per stop, in the r, g, b, a order that
 * Color2 yields.
 */
package com.cmcm.gl.engine.texture3;

import com.cmcm.gl.engine.types.Color2;

public class ColorGradient {
    public int count;

    public float positions[];
    public float colors[]; // rgba
    public int mode = 1;
    public float unusedF;

    public ColorGradient(int topColor, int bottomColor) {
        this(topColor, bottomColor, 0);
    }

    public ColorGradient(int topColor, int bottomColor, float angle) {
        allocate(2);
        setStop(0, topColor, 0);
        setStop(1, bottomColor, 1);
    }

    public ColorGradient(int[] colors) {
        allocate(colors.length);
        // Stops are spread evenly: three colours land at 0, 0.5 and 1, the last reached by adding
        // 0.5 twice; a single colour gets position 0.
        float f = 1f / (count - 1);
        float p = 0;
        for (int i = 0; i < count; i++) {
            setStop(i, colors[i], p);
            p += f;
        }
    }

    /**
     * positions must have at least as many entries as colors, one position per stop.
     */
    public ColorGradient(int[] colors, float[] positions) {
        allocate(colors.length);
        for (int i = 0; i < count; i++) {
            setStop(i, colors[i], positions[i]);
        }
    }

    private void allocate(int count) {
        this.count = count;
        colors = new float[count * 4];
        positions = new float[count];
    }

    private void setStop(int i, int color, float p) {
        colorTemp.setColor(color);
        final int ix = i * 4;
        colors[ix + 0] = colorTemp.r;
        colors[ix + 1] = colorTemp.g;
        colors[ix + 2] = colorTemp.b;
        colors[ix + 3] = colorTemp.a;
        positions[i] = p;
    }

    /**
     * One scratch Color2 shared by all gradients, read right after each setColor.
     */
    private static Color2 colorTemp = new Color2();
}
