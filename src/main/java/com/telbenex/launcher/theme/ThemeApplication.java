/*
 * Sets up app-wide state at startup and keeps a list of live activities so they can all be
 * finished together. onCreate stores the static instance, registers itself for activity lifecycle
 * callbacks, and initialises the task runner, region, Volley and the theme context holder.
 * onActivityCreated and onActivityDestroyed add to and remove from the list, and onFinish walks it
 * to finish each activity.
 */
package com.telbenex.launcher.theme;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.telbenex.base.util.PreferenceUtil;
import com.telbenex.base.volley.VolleyInitializer;
import com.telbenex.launcher.cmbase.utils.RegionUtils;
import com.telbenex.launcher.cmbase.utils.TaskRunner;
import com.telbenex.launcher.theme.base.OnFinishListener;
import com.telbenex.launcher.theme.base.ThemeContextHolder;

import java.util.LinkedList;
import java.util.List;

public class ThemeApplication extends Application implements Application.ActivityLifecycleCallbacks,
        OnFinishListener {

    private static ThemeApplication instance;

    /**
     * Activities created and not yet destroyed, in creation order; the list is raw, so entries are
     * cast back to Activity on read.
     */
    private List activities;

    public ThemeApplication() {
        activities = new LinkedList();
    }

    public void checkStorageState() {
        if (RegionUtils.isChinaRegion(this) && RegionUtils.isUpgraded(this)) {
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.checkStorageState();
        instance = this;
        this.registerActivityLifecycleCallbacks(this);
        TaskRunner.init();
        // Preferences are marked initialised unless the device is in the China region and not yet
        // upgraded; this check runs before initRegion below.
        if (RegionUtils.isChinaRegion(this) && (!RegionUtils.isUpgraded(this))) {
            // not upgraded yet.
        } else {
            PreferenceUtil.setInitialized(this, true);
        }
        RegionUtils.initRegion(this);
        VolleyInitializer.init(this);
        ThemeContextHolder.setInstance(this);
    }

    @Override
    public void onFinish() {
        // Walking by index from the end finishes the newest activity first and keeps the walk
        // valid if entries are removed meanwhile.
        for (int i = activities.size() - 1; i >= 0; i--) {
            final Activity activity = (Activity) activities.get(i);
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
