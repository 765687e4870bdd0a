/*
 * Stand-in for the analytics SDK's reporting engine (the SDK is not here).
 */
package com.cm.kinfoc.base;

public class EngineHost {
}
