/*
 * Checks the loading overlay that ThemeStoreDetailActivity places over its root view. With the
 * default locale, the overlay leaves in under 5 s of uptime and back then shows the quit dialog.
 * With a German locale, the ring holds at 0.7 until consent is clicked; the overlay then leaves,
 * progress reaches 1 and consent is stored in the isFirstLauncher preferences. Both tests poll
 * with waitUntilRemoved because the ad work finishes off the main thread.
 */
package com.telbenex.launcher.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

/** The ad overlay on the detail screen, with ad_new.json shipped and ads that never fill. */
@RunWith(RobolectricTestRunner.class)
public class AdOverlayTest {

    /**
     * Locale.setDefault is process-wide, so the German locale set by the second test is put back
     * to US after every test.
     */
    @After
    public void tearDown() {
        Locale.setDefault(Locale.US);
    }

    @Test
    public void overlayGoesAwayWhenNoAdFillsAndBackThenLeaves() throws Exception {
        ActivityController<ThemeStoreDetailActivity> controller =
                Robolectric.buildActivity(ThemeStoreDetailActivity.class).create();
        // The overlay is looked up right after create(), before start and resume, and that same
        // view object is then watched until it leaves its parent.
        ThemeLoadingView overlay = overlayOf(controller.get());
        long start = SystemClock.uptimeMillis();
        controller.start().resume().visible();

        waitUntilRemoved(overlay);
        // ended on the "no ad" path, before the 5 s timeout
        assertTrue(SystemClock.uptimeMillis() - start < 5000);

        // no second ad is due: back goes on to the quit dialog
        controller.get().onBackPressed();
        // Idling runs what the back press posted, so the quit dialog is already showing when it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
    }

    @Test
    public void inEuropeTheRingWaitsAtSeventyForConsentThenEnds() throws Exception {
        Locale.setDefault(Locale.GERMANY);
        ActivityController<ThemeStoreDetailActivity> controller =
                Robolectric.buildActivity(ThemeStoreDetailActivity.class).create();
        ThemeLoadingView overlay = overlayOf(controller.get());
        controller.start().resume().visible();
        // Two seconds of looper time bring the ring to its consent hold; the progress check below
        // is exact, with zero tolerance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(0.7f, overlay.progress, 0f);
        assertNotNull(overlay.getParent());
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.findViewById(R.id.btn_confirm_protocol).performClick();

        waitUntilRemoved(overlay);
        // Six more seconds, past the 5 s timeout, leave progress at exactly 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1f, overlay.progress, 0f);
        assertTrue(controller.get().getSharedPreferences("isFirstLauncher", Context.MODE_PRIVATE)
                .getBoolean("isAgreeEuropeUnionProtocol", false));
    }

    /**
     * Only direct children of the root view are searched; the first ThemeLoadingView wins, and
     * finding none fails the test.
     */
    private static ThemeLoadingView overlayOf(ThemeStoreDetailActivity activity) {
        ViewGroup root = (ViewGroup) activity.getRootView();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ThemeLoadingView) {
                return (ThemeLoadingView) root.getChildAt(i);
            }
        }
        throw new AssertionError("no overlay");
    }

    /** Ads load on a background thread; lets the main looper run until the overlay is gone. */
    private static void waitUntilRemoved(View overlay) throws InterruptedException {
        // At most 100 rounds of 50 ms looper time plus a 10 ms real sleep: about 5 s of simulated
        // time and 1 s of wall time for the background thread to finish.
        for (int i = 0; i < 100 && overlay.getParent() != null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertFalse(overlay.getParent() != null);
    }
}
