package com.cmcm.gl.engine.pool;

import java.util.ArrayList;

/**
 * A list of cached engine objects.
 */
public class ObjectList extends ArrayList<Object> {
}
