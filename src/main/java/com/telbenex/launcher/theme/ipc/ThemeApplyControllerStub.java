/*
 * Receiving side of ThemeApplyController: subclasses implement applyTheme and getCurrentTheme, and
 * onTransact decodes each incoming transaction and calls them. asInterface returns the local
 * object when the binder is in the same process, otherwise wraps it in a
 * ThemeApplyControllerProxy; a null binder gives null.
 */
package com.telbenex.launcher.theme.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ThemeApplyControllerStub extends Binder
implements ThemeApplyController
{

    private static final String DESCRIPTOR = "com.telbenex.launcher.theme.core.IThemeApplyController";

    /**
     * These codes must match the ones ThemeApplyControllerProxy sends, or a request lands in the
     * wrong branch or falls to the default case.
     */
    static final int TRANSACTION_applyTheme = 1;
    static final int TRANSACTION_getCurrentTheme = 2;

    public ThemeApplyControllerStub()
    {
        attachInterface(this, DESCRIPTOR);
    }

    public static ThemeApplyController asInterface(IBinder binder)
    {
        ThemeApplyController themeapplycontroller;
        if(binder == null)
            themeapplycontroller = null;
        else
        {
            IInterface iinterface = binder.queryLocalInterface(DESCRIPTOR);
            if(iinterface != null && (iinterface instanceof ThemeApplyController))
                themeapplycontroller = (ThemeApplyController)iinterface;
            else
                themeapplycontroller = new ThemeApplyControllerProxy(binder);
        }
        return themeapplycontroller;
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel1, int j)
    throws RemoteException
    {
        boolean flag;
        switch(i)
        {
        default:
            flag = super.onTransact(i, parcel, parcel1, j);
            break;

        case IBinder.INTERFACE_TRANSACTION:
            parcel1.writeString(DESCRIPTOR);
            flag = true;
            break;

        case TRANSACTION_applyTheme:
            parcel.enforceInterface(DESCRIPTOR);
            String s = parcel.readString();
            // The callback binder is rebuilt as a ThemeApplyCallback, a proxy when it comes from
            // another process, so applyTheme can report back across the process boundary.
            ThemeApplyCallback themeapplycallback = ThemeApplyCallbackStub.asInterface(parcel.readStrongBinder());
            applyTheme(s, themeapplycallback);
            parcel1.writeNoException();
            flag = true;
            break;

        case TRANSACTION_getCurrentTheme:
            parcel.enforceInterface(DESCRIPTOR);
            String s1 = getCurrentTheme();
            // The no-exception header is written before the string so the proxy's readException
            // comes before its readString.
            parcel1.writeNoException();
            parcel1.writeString(s1);
            flag = true;
            break;

        }

        return flag;

    }

}
