/*
 * Clicks the detail screen's action button with the launcher from LauncherStandIn installed, then
 * checks what each reply of the theme service leads to. The service's own reply opens
 * ThemeResultActivity and finishes the screen. Code 1 gives a failure toast and a usable button,
 * and code 2 opens the update guide, whose button leads to the store. No reply gives the failure
 * toast after 60 s. AsyncTask work waits in a paused executor so that every step runs in an
 * explicit order.
 */
package com.telbenex.launcher.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import com.telbenex.launcher.theme.base.result.ThemeResultActivity;
import com.telbenex.launcher.theme.ipc.ThemeApplyCallback;
import com.telbenex.launcher.theme.ipc.ThemeApplyControllerStub;
import com.welrovan.theme3d.t600002850.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The action button applies the theme through the launcher's theme service. */
@RunWith(RobolectricTestRunner.class)
public class ApplyThroughLauncherTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds AsyncTask work until runAll(), so background steps run only where apply() lets them.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    private ThemeStoreDetailActivity activity;

    @Before
    public void installLauncher() {
        // Version 40000 is one the detail screen offers Apply for; this runs before each test, so
        // every test starts with the launcher present.
        LauncherStandIn.install(app, 40000);
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    /** A launcher service that answers every request with the given code, or not at all (-1). */
    private void replaceLauncherService(final int reply) {
        // Overrides the binding that LauncherStandIn.install set up; a negative reply code makes
        // applyTheme never call back, and getCurrentTheme always answers null.
        IBinder binder = new ThemeApplyControllerStub() {
            @Override
            public void applyTheme(String s, ThemeApplyCallback callback) throws RemoteException {
                if (reply >= 0) {
                    callback.onApplyResult(reply);
                }
            }

            @Override
            public String getCurrentTheme() {
                return null;
            }
        };
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(LauncherStandIn.PACKAGE, LauncherStandIn.SERVICE), binder);
    }

    private void open() {
        activity = Robolectric.buildActivity(ThemeStoreDetailActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Order matters: idle the main looper so the click's posts run, run the queued background
     * tasks, then idle again so their results reach the screen.
     */
    private void apply() {
        activity.findViewById(R.id.theme_controll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openAndApply() {
        open();
        apply();
    }

    @Test
    public void appliedThemeOpensTheResultScreen() {
        openAndApply();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(R.drawable.super_theme_black_icon, result.getIntExtra("intent_theme_icon", 0));
        assertEquals(LauncherStandIn.PACKAGE, result.getStringExtra("intent_theme_service"));
        assertTrue(activity.isFinishing());
        // the reply stopped the timeout
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void launcherInstalledWhileTheScreenIsOpenIsBoundOnApply() {
        // The launcher is missing when the screen opens and is present only by the time Apply is
        // clicked.
        LauncherStandIn.remove(app);
        open();
        LauncherStandIn.install(app, 40000);
        apply();
        assertEquals(ThemeResultActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedApplyToastsAndGivesTheButtonBack() {
        // Reply code 1 ends in the failure toast, with the button shown and enabled again.
        replaceLauncherService(1);
        openAndApply();
        assertEquals("The theme could not be applied.", ShadowToast.getTextOfLatestToast());
        View button = activity.findViewById(R.id.theme_controll);
        assertTrue(button.isShown() && button.isEnabled());
    }

    @Test
    public void launcherAsksForAnUpdateThroughTheGuideDialog() {
        // Reply code 2 opens the guide dialog instead of a toast; its button sends the user to the
        // Play Store page of the launcher package.
        replaceLauncherService(2);
        openAndApply();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        TextView ok = (TextView) guide.findViewById(R.id.ok_btn);
        assertEquals("Update launcher", ok.getText().toString());
        ok.performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.vending", market.getPackage());
        assertEquals(LauncherStandIn.PACKAGE, market.getData().getQueryParameter("id"));
        assertTrue(market.getData().getQueryParameter("referrer").startsWith("utm_source=theme_600002850"));
    }

    @Test
    public void noReplyTimesOutAfterAMinute() {
        // With no reply, nothing is shown at 59 s, and the failure toast appears once the 60th
        // second passes.
        replaceLauncherService(-1);
        openAndApply();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("The theme could not be applied.", ShadowToast.getTextOfLatestToast());
    }
}
