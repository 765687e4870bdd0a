/*
 * Client-side proxy for ThemeApplyController that sends each call through the remote IBinder with
 * the matching ThemeApplyControllerStub transaction code. Each method obtains a request and a
 * reply parcel and writes the interface token first. It then transacts synchronously and rethrows
 * any remote exception before reading results; both parcels are recycled in finally.
 */
package com.telbenex.launcher.theme.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ThemeApplyControllerProxy  implements ThemeApplyController
{

    ThemeApplyControllerProxy(IBinder ibinder)
    {
        remote = ibinder;
    }

    @Override
    public IBinder asBinder()
    {
        return remote;
    }

    public String getInterfaceDescriptor()
    {
        return "com.telbenex.launcher.theme.core.IThemeApplyController";
    }

    private IBinder remote;

    @Override
    public String getCurrentTheme()
    throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        String s1;

        try
        {
            parcel.writeInterfaceToken("com.telbenex.launcher.theme.core.IThemeApplyController");
            remote.transact(ThemeApplyControllerStub.TRANSACTION_getCurrentTheme, parcel, parcel1, 0);
            parcel1.readException();
            // The string is read after readException because the stub writes the no-exception
            // header ahead of the result.
            s1 = parcel1.readString();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
        return s1;

    }

    @Override
    public void applyTheme(String s, ThemeApplyCallback themeapplycallback)
    throws RemoteException
    {
        Parcel parcel;
        Parcel parcel1;

        parcel = Parcel.obtain();
        parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.telbenex.launcher.theme.core.IThemeApplyController");
            parcel.writeString(s);
            IBinder ibinder;
            // A null callback goes out as a null binder, which the stub's asInterface turns back
            // into null.
            if(themeapplycallback != null)
                ibinder = themeapplycallback.asBinder();
            else
                ibinder = null;
            parcel.writeStrongBinder(ibinder);
            remote.transact(ThemeApplyControllerStub.TRANSACTION_applyTheme, parcel, parcel1, 0);
            parcel1.readException();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }
    }

}
