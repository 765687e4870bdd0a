/*
 * An empty package-private class with no fields or methods.
 */
package com.cmcm.gl.engine.c3dengine.particle;

class EnumSwitchMaps {
}
