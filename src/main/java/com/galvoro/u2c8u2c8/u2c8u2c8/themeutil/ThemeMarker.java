/*
 * Empty class with no fields or methods, so it carries no state.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

public class ThemeMarker {
}
