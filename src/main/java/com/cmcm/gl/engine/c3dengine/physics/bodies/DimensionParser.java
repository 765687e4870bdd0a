/*
 * Converts a size string from the scene JSON to pixels.
 */
package com.cmcm.gl.engine.c3dengine.physics.bodies;

import android.text.TextUtils;

import com.cmcm.gl.engine.c3dengine.GLUtils;

public class DimensionParser {
    public static final String SUFFIX_PX = "px";
    public static final String SUFFIX_DP = "dp";

    public static float parseDimension(String value) {
        // Null or empty gives 0; other non-numeric text makes Float.valueOf throw.
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        float dimen;
        // Any "dp" in the string drops the last two characters and converts the rest, so "16dp"
        // passes 16 to dpToPx, while "12px" and "12" both give 12.
        if (value.indexOf(SUFFIX_DP) != -1) {
            value = value.substring(0, value.length() - 2);
            dimen = GLUtils.dpToPx(Float.valueOf(value));
        } else if (value.indexOf(SUFFIX_PX) != -1) {
            value = value.substring(0, value.length() - 2);
            dimen = Float.valueOf(value);
        } else {
            dimen = Float.valueOf(value);
        }
        return dimen;
    }
}
