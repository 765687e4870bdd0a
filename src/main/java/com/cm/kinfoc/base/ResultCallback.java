/*
 * Declares a callback receiving event data, an engine-event flag and client parameters.
 */
package com.cm.kinfoc.base;

public interface ResultCallback {
    void onResult(EngineEventData data, boolean isEngineEvent, String clientParams);
}
