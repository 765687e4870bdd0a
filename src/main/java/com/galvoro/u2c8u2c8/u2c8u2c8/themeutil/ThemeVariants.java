/*
 * Defines string names for theme variants: current, default and add, each with an inverse form,
 * plus black and white add variants.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

public interface ThemeVariants {
    final String CURRENT = "current";
    final String DEFAULT = "default";
    final String ADD = "add";

    final String CURRENT_INVERSE = "current_inverse";
    final String DEFAULT_INVERSE = "default_inverse";
    final String ADD_INVERSE = "add_inverse";

    final String ADD_BLACK = "add_black";
    final String ADD_WHITE = "add_white";
}
