/*
 * Serializable width and height pair with fixed preset instances, a lookup that maps a width and
 * height back to a preset, and value-based equality on the two ints.
 */
package com.facebook.ads;

import java.io.Serializable;

public class u2bfuff9e implements Serializable {

    @Deprecated
    public static final u2bfuff9e ˈˈ = new u2bfuff9e(320, 50);
    public static final u2bfuff9e ـᵢ = new u2bfuff9e(-1, 50);
    public static final u2bfuff9e ﹳᵔ = new u2bfuff9e(-1, 90);
    public static final u2bfuff9e ˆᐧ = new u2bfuff9e(-1, 250);

    public static final u2bfuff9e ʻˏ = new u2bfuff9e(0, 0);

    private final int ʼˎ;
    private final int ᐧʾ;

    public u2bfuff9e(int width, int height) {
        this.ʼˎ = width;
        this.ᐧʾ = height;
    }

    /**
     * Checks the presets in the order ʻˏ, ˈˈ, ـᵢ, ﹳᵔ, ˆᐧ and returns the first whose height and
     * width both match; for example (-1, 90) yields ﹳᵔ, while any other pair such as (300, 250)
     * yields null rather than a new instance.
     */
    public static u2bfuff9e ˈˈ(int width, int height) {
        if (ʻˏ.ᐧʾ == height && ʻˏ.ʼˎ == width) {
            return ʻˏ;
        }
        if (ˈˈ.ᐧʾ == height && ˈˈ.ʼˎ == width) {
            return ˈˈ;
        }
        if (ـᵢ.ᐧʾ == height && ـᵢ.ʼˎ == width) {
            return ـᵢ;
        }
        if (ﹳᵔ.ᐧʾ == height && ﹳᵔ.ʼˎ == width) {
            return ﹳᵔ;
        }
        if (ˆᐧ.ᐧʾ == height && ˆᐧ.ʼˎ == width) {
            return ˆᐧ;
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means a subclass instance never equals this class, even with the
        // same width and height.
        if (o == null || getClass() != o.getClass()) return false;

        u2bfuff9e adSize = (u2bfuff9e) o;

        return ʼˎ == adSize.ʼˎ && ᐧʾ == adSize.ᐧʾ;
    }

    @Override
    public int hashCode() {
        int result = ʼˎ;
        // Computed as 31 times width plus height, so (320, 50) hashes to 9970; this stays
        // consistent with equals, which compares only these two ints.
        result = 31 * result + ᐧʾ;
        return result;
    }

    /**
     * Returns the height, while ˈˈ() below returns the width.
     */
    public int ʻˏ() {
        return ᐧʾ;
    }

    public int ˈˈ() {
        return ʼˎ;
    }
}
