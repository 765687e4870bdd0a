package com.telbenex.theme.core;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.telbenex.launcher.theme.ipc.ThemeApplyCallback;
import com.telbenex.launcher.theme.ipc.ThemeApplyControllerStub;

import org.json.JSONObject;

/**
 * Stand-in for the launcher app (com.telbenex.launcher), a host that is not part of this project:
 * its theme service, answering the theme-apply IPC. applyTheme replies 0 when the theme is set,
 * 1 when the theme package can't be read, 2 when the theme needs a newer launcher.
 */
public class ThemeManagerService extends Service {
    private static final String LAUNCHER_PACKAGE = "com.telbenex.launcher";
    private static final int DEFAULT_MIN_LAUNCHER_VERCODE = 32203;

    private final Controller mController = new Controller();
    private String mCurrentTheme;

    @Override
    public IBinder onBind(Intent intent) {
        return mController;
    }

    /** The request is the theme package, bare or as {"PACKAGE_NAME": package}. */
    int apply(String request) {
        try {
            String pkg = request.startsWith("{")
                    ? new JSONObject(request).getString("PACKAGE_NAME") : request;
            PackageManager pm = getPackageManager();
            Bundle meta = pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA).metaData;
            int needed = meta != null
                    ? meta.getInt("MIN_LAUNCHER_VERCODE", DEFAULT_MIN_LAUNCHER_VERCODE)
                    : DEFAULT_MIN_LAUNCHER_VERCODE;
            if (pm.getPackageInfo(LAUNCHER_PACKAGE, 0).versionCode < needed) {
                return 2;
            }
            mCurrentTheme = pkg;
            return 0;
        } catch (Exception e) {
            return 1;
        }
    }

    class Controller extends ThemeApplyControllerStub {
        @Override
        public void applyTheme(String request, ThemeApplyCallback callback) throws RemoteException {
            int result = apply(request);
            if (callback != null) {
                callback.onApplyResult(result);
            }
        }

        @Override
        public String getCurrentTheme() {
            return mCurrentTheme;
        }
    }
}
