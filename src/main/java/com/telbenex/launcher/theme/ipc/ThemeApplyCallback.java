/*
 * Binder interface through which a theme apply request reports back a single int result.
 */
package com.telbenex.launcher.theme.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface ThemeApplyCallback extends IInterface
{

    public abstract void onApplyResult(int i)
    throws RemoteException;

}
