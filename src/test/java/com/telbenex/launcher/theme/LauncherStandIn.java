package com.telbenex.launcher.theme;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.robolectric.shadows.ShadowPackageManager;

/**
 * Puts the launcher package on the Robolectric device, exporting the theme service as the real
 * launcher does.
 */
final class LauncherStandIn {
    static final String PACKAGE = "com.telbenex.launcher";
    static final String SERVICE = "com.telbenex.theme.core.ThemeManagerService";

    static void install(Context context, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        pm.installPackage(info);
        ComponentName component = new ComponentName(PACKAGE, SERVICE);
        pm.addServiceIfNotPresent(component);
        pm.addIntentFilterForService(component, new IntentFilter("android.service.theme.ManagerService"));
    }

    static void remove(Context context) {
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        pm.removeService(new ComponentName(PACKAGE, SERVICE));
        pm.removePackage(PACKAGE);
    }

    private LauncherStandIn() {
    }
}
