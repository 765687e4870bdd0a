/*
 * Holds one parsed SVG element: its name, value, path commands, points, transform parts and an
 * optional shader with its tile mode.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.svg;

import android.graphics.Matrix;
import android.graphics.Shader;

import java.util.ArrayList;

class SvgElement
{
    public Shader.TileMode tileMode;
    boolean hidden;
    String name, value;
    ArrayList commands = new ArrayList();
    ArrayList points = new ArrayList();
    Matrix matrix = null;
    float rotation, pivotX, pivotY, translateX, translateY;
    float scaleX, scaleY;
    public Shader shader = null;
    public boolean useShader = false;

    // Takes over the other element's lists and combines its matrix with this one.
    public void copyFrom(SvgElement other)
    {
        // value takes the other element's name, and both lists are shared by reference, so later
        // changes to either element's lists show in both.
        this.value = other.name;
        this.commands = other.commands;
        this.points = other.points;
        // preConcat makes this element's matrix apply first and the other's after it; with no
        // matrix of its own, this element reuses the other's matrix object.
        if (this.matrix == null){
            this.matrix = other.matrix;
        }else if (other.matrix != null){
            Matrix combined = new Matrix(other.matrix);
            combined.preConcat(this.matrix);
            this.matrix = combined;
        }
    }
}
