/*
 * Immutable column description. ˈˈ() joins name and type with one space: name "id" and type
 * "INTEGER" give "id INTEGER".
 */
package com.facebook.ads.galvoro.u2bcu2ce;

/** Holds column specification: index, name and type */
public class galvoro {
    public final int ˈˈ;
    public final String ʻˏ;
    public final String ـᵢ;

    public galvoro(int index, String name, String type) {
        this.ˈˈ = index;
        this.ʻˏ = name;
        this.ـᵢ = type;
    }

    /** @return the column definition as used in CREATE TABLE */
    public String ˈˈ() {
        return ʻˏ + " " + ـᵢ;
    }
}
