/*
 * Bundles an engine host, a result callback and an integer mode, where MODE_IDLE is 0 and
 * MODE_ACTIVE is 2; the constructor overwrites both field defaults with the caller's values.
 */
package com.cm.kinfoc.base;

public class CallbackConfig {
    public static final int MODE_IDLE = 0;
    public static final int MODE_ACTIVE = 2;
    final EngineHost engine;
    public ResultCallback callback = null;
    public int state = MODE_IDLE;

    public CallbackConfig(EngineHost engine, int callbackMode, ResultCallback callback)
    {
        this.engine = engine;
        this.state = callbackMode;
        this.callback = callback;
    }
}
