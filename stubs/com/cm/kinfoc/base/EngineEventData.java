/*
 * Stand-in for the analytics SDK's event data (the SDK is not here).
 */
package com.cm.kinfoc.base;

public class EngineEventData {
}
