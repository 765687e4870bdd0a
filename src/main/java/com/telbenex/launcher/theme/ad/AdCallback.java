/*
 * Callback interface with one method for success and one for failure.
 */
package com.telbenex.launcher.theme.ad;

public interface AdCallback {
    void onSuccess();

    void onFailure();
}
