/*
 * Stores a fetched advertising ID, and the time it was saved, in the default shared preferences
 * under key_gaid_info and key_gaid_stamp.
 */
package com.telbenex.launcher.theme.base;

import android.preference.PreferenceManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

class GaidSaveCallback implements ThemeLoadCallback {
    final ThemeBaseActivity context;

    GaidSaveCallback(ThemeBaseActivity context) {
        this.context = context;
    }

    @Override
    public void onLoaded(final AdvertisingIdClient.Info adInfo) {
        // Two separate edits, each applied asynchronously, so the ID and its timestamp are
        // committed independently.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("key_gaid_info", adInfo.getId())
                .apply();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong("key_gaid_stamp", System.currentTimeMillis())
                .apply();
    }
}
