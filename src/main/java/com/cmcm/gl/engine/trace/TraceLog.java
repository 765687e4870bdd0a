/*
 * Logging type whose constructor ignores the engine and whose log method discards every message.
 */
package com.cmcm.gl.engine.trace;

import com.cmcm.gl.engine.GLEngine;

public class TraceLog {
    public TraceLog(GLEngine engine) {
    }

    public void log(String message) {
    }
}
