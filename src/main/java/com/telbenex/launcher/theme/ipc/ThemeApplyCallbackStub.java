/*
 * Receiving side of the callback binder: subclasses implement onApplyResult, and onTransact
 * unpacks incoming calls and invokes it. asInterface returns the local object when the binder
 * lives in the same process, a ThemeApplyCallbackProxy otherwise, and null for a null binder.
 * DESCRIPTOR must match the token the proxy writes, or enforceInterface rejects the call.
 */
package com.telbenex.launcher.theme.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ThemeApplyCallbackStub extends Binder
implements ThemeApplyCallback
{

    private static final String DESCRIPTOR = "com.telbenex.launcher.theme.core.IThemeApplyCallback";
    /**
     * Must equal the code ThemeApplyCallbackProxy sends; package access lets the proxy read it.
     */
    static final int TRANSACTION_onApply = 1;

    public ThemeApplyCallbackStub()
    {
        attachInterface(this, DESCRIPTOR);
    }

    public static ThemeApplyCallback asInterface(IBinder binder1)
    {
        if(binder1 == null)
            return null;
        IInterface iinterface_1 = binder1.queryLocalInterface(DESCRIPTOR);
        if(iinterface_1 != null && (iinterface_1 instanceof ThemeApplyCallback))
            return (ThemeApplyCallback)iinterface_1;
        else
            return new ThemeApplyCallbackProxy(binder1);
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int flags)
            throws RemoteException
    {
        boolean flag;
        switch(i)
        {
        default:
            flag = super.onTransact(i, parcel, parcel1, flags);
            break;

        // Answers descriptor queries so a client can check which interface this binder implements.
        case IBinder.INTERFACE_TRANSACTION:
            parcel1.writeString(DESCRIPTOR);
            flag = true;
            break;

        case TRANSACTION_onApply:
            parcel.enforceInterface(DESCRIPTOR);
            onApplyResult(parcel.readInt());
            parcel1.writeNoException();
            flag = true;
            break;
        }
        return flag;
    }
}
