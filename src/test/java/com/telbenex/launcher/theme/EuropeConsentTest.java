/*
 * Checks the consent flow on the detail screen for a user whose SIM reports Germany. The dialog
 * appears, and agreeing hides it and stores true under the key in the isFirstLauncher preferences.
 * The revoke icon then opens EuropePrivacyActivity, and a later open shows no dialog. Backing out
 * before agreeing leaves the activity open and stores nothing.
 */
package com.telbenex.launcher.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.telbenex.launcher.theme.base.EuropePrivacyActivity;
import com.welrovan.theme3d.t600002850.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class EuropeConsentTest {

    private static final String KEY = "isAgreeEuropeUnionProtocol";

    /**
     * The SIM country is set before every test, so each screen opened here treats the user as
     * being in Europe.
     */
    @Before
    public void inGermany() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setSimCountryIso("de");
    }

    /**
     * The key lives in the same isFirstLauncher file that holds the isInitialized flag set at
     * application start.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("isFirstLauncher", Context.MODE_PRIVATE);
    }

    /** Opens the detail screen and waits for the consent dialog it posts. */
    private static ThemeStoreDetailActivity open() {
        ThemeStoreDetailActivity activity =
                Robolectric.buildActivity(ThemeStoreDetailActivity.class).setup().get();
        // 600 ms of looper time covers the delay before the dialog is posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return activity;
    }

    @Test
    public void euUserSeesConsentAndAgreeingIsRemembered() {
        ThemeStoreDetailActivity activity = open();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        consent.findViewById(R.id.btn_confirm_protocol).performClick();
        assertFalse(consent.isShowing());
        assertTrue(prefs().getBoolean(KEY, false));

        // after consent the revoke icon opens the privacy screen
        activity.findViewById(R.id.iv_europe_policy_revoke).performClick();
        assertEquals(EuropePrivacyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Clearing the recorded dialogs means any dialog found afterwards could only come from the
        // second open; with consent stored there is none.
        ShadowDialog.reset();
        open();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backBeforeAgreeingDoesNotLeave() {
        ThemeStoreDetailActivity activity = open();
        Dialog consent = ShadowDialog.getLatestDialog();

        // Back dismisses the dialog, still the same instance, without finishing the activity or
        // storing consent.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertSame(consent, ShadowDialog.getLatestDialog());
        assertFalse(consent.isShowing());
        assertFalse(prefs().getBoolean(KEY, false));
    }
}
