/*
 * Asks the bound theme service, on a background thread, to apply a theme package; a
 * RemoteException sends message 1 to the owner's result handler, the same message HandlerTimerTask
 * sends on timeout.
 */
package com.telbenex.launcher.theme.base;

import android.os.AsyncTask;
import android.os.RemoteException;

import com.telbenex.launcher.theme.ipc.ThemeApplyCallback;

import org.json.JSONException;
import org.json.JSONObject;

class ThemeUploadTask extends AsyncTask<Void, Void, Void> {

    final ThemeBaseActivity owner;
    final String packageName;
    final ThemeApplyCallback callback;

    ThemeUploadTask(ThemeBaseActivity owner, String packageName, ThemeApplyCallback callback) {
        this.owner = owner;
        this.packageName = packageName;
        this.callback = callback;
    }

    @Override
    protected Void doInBackground(Void... params) {
    	// 3*3600 is 10800; launchers below that version get the bare package name.
    	boolean acceptsJson = owner.isLauncherVersionAtLeast(3*3600);
    	String themePackage = packageName;
    	// If so, sends {"PACKAGE_NAME": name} as JSON instead of the bare name, so the
    	// service must accept both forms.
    	if (acceptsJson) {
    		JSONObject json = new JSONObject();
    		try {
    			json.put(ThemeExtraKeys.KEY_PACKAGE_NAME, packageName);
    		} catch (JSONException e) {};
    		themePackage = json.toString();
    	}
        try {
            owner.mThemeServiceBinder.applyTheme(themePackage, callback);
        } catch (RemoteException e) {
            owner.mResultHandler.sendEmptyMessage(1);
        }
        return null;
    }
}
