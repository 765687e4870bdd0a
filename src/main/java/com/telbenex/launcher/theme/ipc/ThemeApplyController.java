/*
 * Binder interface to apply a theme named by a string, with an optional result callback, and to
 * read the current theme.
 */
package com.telbenex.launcher.theme.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface ThemeApplyController extends IInterface
{

    public abstract void applyTheme(String s,ThemeApplyCallback themeapplycallback)
    throws RemoteException;

    public abstract String getCurrentTheme()
    throws RemoteException;

}
