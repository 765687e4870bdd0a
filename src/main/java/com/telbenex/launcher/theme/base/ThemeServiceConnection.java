/*
 * Binds the owner to the theme apply service. On connect it stores the binder, reads the current
 * theme and runs an apply queued by setPendingApply. On disconnect it drops the binder, so the
 * next apply is queued again.
 */
package com.telbenex.launcher.theme.base;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.telbenex.launcher.theme.ipc.ThemeApplyControllerStub;

class ThemeServiceConnection implements ServiceConnection {
    private boolean pendingApply;
    final ThemeBaseActivity owner;


    ThemeServiceConnection(ThemeBaseActivity owner) {
        this.owner = owner;
        pendingApply = false;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        owner.mThemeServiceBinder = ThemeApplyControllerStub.asInterface(service);
        try {
            // A failed read leaves mCurrentTheme unchanged and does not stop the queued apply.
            owner.mCurrentTheme = owner.mThemeServiceBinder.getCurrentTheme();
        } catch (Exception e) {
            // ignore
        }
        if (pendingApply) {
            owner.applyTheme();
            pendingApply = false;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        owner.mThemeServiceBinder = null;
    }

    public void setPendingApply() {
        pendingApply = true;
    }
}
