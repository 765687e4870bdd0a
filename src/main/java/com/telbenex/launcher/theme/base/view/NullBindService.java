/*
 * A Service with no binding interface: onBind returns null for every intent, so bind requests
 * receive no IBinder.
 */
package com.telbenex.launcher.theme.base.view;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class NullBindService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
