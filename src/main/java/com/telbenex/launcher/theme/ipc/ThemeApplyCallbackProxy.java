/*
 * Client-side proxy that forwards onApplyResult over a remote IBinder. It writes the interface
 * token and the int into a request parcel, sends ThemeApplyCallbackStub.TRANSACTION_onApply and
 * waits for the reply.
 */
package com.telbenex.launcher.theme.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class ThemeApplyCallbackProxy  implements ThemeApplyCallback
{

    private IBinder remote;

    ThemeApplyCallbackProxy(IBinder ibinder)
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
        return "com.telbenex.launcher.theme.core.IThemeApplyCallback";
    }

    @Override
    public void onApplyResult(int i)
    throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken("com.telbenex.launcher.theme.core.IThemeApplyCallback");
            parcel.writeInt(i);
            remote.transact(ThemeApplyCallbackStub.TRANSACTION_onApply, parcel, parcel1, 0);
            // readException rethrows any exception the remote stub wrote into the reply; the
            // finally block still recycles both parcels.
            parcel1.readException();
        }
        finally
        {
            parcel1.recycle();
            parcel.recycle();
        }

    }
}
