/*
 * Interface through which a caller receives a success flag, an operation name and parameter
 * strings.
 */
package com.telbenex.base.userbehavior;

public interface BehaviorCallback {

    public void onResult(boolean isSuccess, String op, String[] params);
}
