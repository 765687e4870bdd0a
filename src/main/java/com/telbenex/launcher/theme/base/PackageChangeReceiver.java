/*
 * Refreshes the detail screen's button state when a package broadcast names the theme package the
 * owning activity shows.
 */
package com.telbenex.launcher.theme.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

class PackageChangeReceiver extends BroadcastReceiver {

    final ThemeBaseActivity owner;

    PackageChangeReceiver(ThemeBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    	Uri data = intent.getData();
    	String packageName = data.getSchemeSpecificPart();
        // owner.mThemePackage must be non-null here; the detail check skips broadcasts that come
        // while no detail view is set.
        if (owner.mThemePackage.equals(packageName) && owner.mThemeDetail != null) {
            owner.mThemeDetail.updateButtonState(owner.getThemeStatus());
        }
    }
}
