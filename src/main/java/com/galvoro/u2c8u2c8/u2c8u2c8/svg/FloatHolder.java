/*
 * Wraps a single float in an object whose value is fixed at construction.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.svg;

class FloatHolder
{
    public final float value;

    public FloatHolder(float value){
        this.value = value;
    }
}
