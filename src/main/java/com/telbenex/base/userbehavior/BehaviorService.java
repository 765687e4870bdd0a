/*
 * Service subclass that adds nothing beyond onBind.
 */
package com.telbenex.base.userbehavior;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class BehaviorService extends Service{

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null from onBind gives clients that try to bind no interface.
        return null;
    }
}
