/*
 * A service that does no work and returns null from onBind, so it offers no binding interface.
 */
package com.telbenex.launcher.theme;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

public class PlaceholderServiceFour extends Service {

    @Override
    public @Nullable IBinder onBind(Intent intent) {
        return null;
    }
}
