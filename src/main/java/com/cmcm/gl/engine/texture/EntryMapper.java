/*
 * Converts a map entry into a derived object, such as the entry or its key.
 */
package com.cmcm.gl.engine.texture;

import java.util.Map;

interface EntryMapper {

	Object apply(Map.Entry mapentry);
}
