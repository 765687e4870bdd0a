package com.cmcm.gl.engine.log;

/**
 * Describes the state of an engine cache for debugging.
 */
public interface StateDumper {
    String dump();
}
