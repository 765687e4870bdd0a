/*
 * Immutable pair of a value and a scale, with a factory that reads both from JSON.
 */
package com.facebook.ads;

import org.json.JSONObject;

public class ScaledValue {
    private final double value;
    private final double scale;

    public ScaledValue(double value, double scale) {
        this.value = value;
        this.scale = scale;
    }

    public static ScaledValue fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            double v = jsonObject.optDouble("value", 0.0);
            double s = jsonObject.optDouble("scale", 0.0);
            // Missing keys default to 0.0, so a zero or absent key yields null; for example,
            // {"value":5} gives null.
            if (v != 0 && s != 0) {
                return new ScaledValue(v, s);
            }
        }
        return null;
    }

    public double getScale() {
        return scale;
    }

    public double getValue() {
        return value;
    }
}
