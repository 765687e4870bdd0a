/*
 * Holds an application id string and a debug switch set to false.
 */
package com.telbenex.base.userbehavior;

public class BehaviorSettings {
    public static final String APP_ID = "0024025";

    public static final boolean isDebug = false;
}
