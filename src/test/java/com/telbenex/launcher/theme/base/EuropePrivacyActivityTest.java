/*
 * Tests the privacy screen's revoke and delete-data rows by clicking their views. Consent is the
 * isAgreeEuropeUnionProtocol flag in the "isFirstLauncher" preferences. The revoke tests set the
 * flag to true, click the revoke row and pick a dialog button. The negative button is expected to
 * clear consent, dismiss the dialog and finish both this activity and another one; the positive
 * button should leave consent and the activity as they were. Delete data is expected to start
 * WebViewActivity with an http url.
 */
package com.telbenex.launcher.theme.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EuropePrivacyActivityTest {

    private static final String KEY = "isAgreeEuropeUnionProtocol";

    /**
     * The application context's copy of the preferences file the activity uses, so writes made
     * here are what the activity reads.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("isFirstLauncher", Context.MODE_PRIVATE);
    }

    @Test
    public void revokeClearsConsentAndFinishesActivities() {
        prefs().edit().putBoolean(KEY, true).apply();
        // An unrelated activity is opened first so the test can show that revoking also finishes
        // activities other than the privacy screen.
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        EuropePrivacyActivity activity = Robolectric.buildActivity(EuropePrivacyActivity.class,
                new Intent().putExtra("from", "from_detail")).setup().get();

        activity.findViewById(R.id.ll_europe_revoke).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        // The main looper is drained so that any work posted by the click runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The default is true, so this passes only if the flag is now stored as false.
        assertFalse(prefs().getBoolean(KEY, true));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.isFinishing());
        assertTrue(other.isFinishing());
    }

    @Test
    public void keepLeavesConsent() {
        prefs().edit().putBoolean(KEY, true).apply();
        EuropePrivacyActivity activity =
                Robolectric.buildActivity(EuropePrivacyActivity.class).setup().get();

        activity.findViewById(R.id.ll_europe_revoke).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();

        // The default is false, so this passes only if the stored true survived the click.
        assertTrue(prefs().getBoolean(KEY, false));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deleteDataOpensTheWebPage() {
        EuropePrivacyActivity activity =
                Robolectric.buildActivity(EuropePrivacyActivity.class).setup().get();

        activity.findViewById(R.id.ll_europe_delete).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("url").startsWith("http"));
    }
}
