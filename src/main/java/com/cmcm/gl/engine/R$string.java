/*
 * Holds one resource id constant for the app name string.
 */
package com.cmcm.gl.engine;

public final class R$string {
    public static final int app_name=0x7f070042;
}
