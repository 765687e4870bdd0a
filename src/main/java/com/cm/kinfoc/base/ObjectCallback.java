/*
 * Declares a callback that receives one untyped value per event.
 */
package com.cm.kinfoc.base;

public interface ObjectCallback {
    public void onEvent(Object value);
}
