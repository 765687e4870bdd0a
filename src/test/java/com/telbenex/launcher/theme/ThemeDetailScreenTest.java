/*
 * Opens ThemeStoreDetailActivity and checks its preview pager, page indicator and action button.
 * With no launcher, the button reads Install launcher and leads to the Play Store, and a swipe
 * moves to the next preview and lights its marker. The button text follows the LauncherStandIn
 * launcher as it is installed at 30000, updated to 40000 and removed, each time once the matching
 * package broadcast is delivered. Back opens the quit dialog, whose negative button goes home.
 */
package com.telbenex.launcher.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcm.gl.widget.GLViewPager;
import com.welrovan.theme3d.t600002850.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ThemeDetailScreenTest {

    private static ThemeStoreDetailActivity open() {
        ThemeStoreDetailActivity activity =
                Robolectric.buildActivity(ThemeStoreDetailActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * GL text views hold the real TextView as their first child; the cast fails for any other
     * layout.
     */
    private static String text(View glTextView) {
        return ((TextView) ((ViewGroup) glTextView).getChildAt(0)).getText().toString();
    }

    /**
     * The indicator's first child is the row of markers; a marker's active child is fully opaque
     * when its page is current and clear otherwise.
     */
    private static float activeAlpha(ThemeStoreDetailActivity activity, int marker) {
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.indicator_view)).getChildAt(0);
        return row.getChildAt(marker).findViewById(R.id.active).getAlpha();
    }

    /**
     * One down, two moves and an up over 60 ms of event time, the first move at the halfway point;
     * 500 ms of looper time then lets the pager settle.
     */
    private static void swipe(View target, float fromX, float toX, float y) {
        long t = SystemClock.uptimeMillis();
        target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, toX, y, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void opensWithPreviewsAndPagesAndSendsToTheMarket() {
        ThemeStoreDetailActivity activity = open();
        GLViewPager pager = (GLViewPager) activity.findViewById(R.id.theme_preview_pager);
        // two previews, looped: a copy of each at the ends, the first real page shown
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1f, activeAlpha(activity, 0), 0.01f);
        assertEquals("Install launcher", text(activity.findViewById(R.id.theme_controll)));
        assertTrue(text(activity.findViewById(R.id.theme_tips)).startsWith("Install the launcher"));

        int[] at = new int[2];
        pager.getLocationInWindow(at);
        // Runs from 5 px inside the pager's right edge to 5 px inside its left, at its vertical
        // centre, in window coordinates, so the decor view routes the gesture to the pager.
        swipe(activity.getWindow().getDecorView(), at[0] + pager.getWidth() - 5,
                at[0] + 5, at[1] + pager.getHeight() / 2f);
        // A leftward swipe moves from item 1 to item 2, the second real page, so marker 1 lights
        // and marker 0 goes dark.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(1f, activeAlpha(activity, 1), 0.01f);
        assertEquals(0f, activeAlpha(activity, 0), 0.01f);

        // No launcher is installed in this test, so the button sends the user to the store.
        activity.findViewById(R.id.theme_controll).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.vending", market.getPackage());
        assertEquals("com.telbenex.launcher", market.getData().getQueryParameter("id"));
    }

    @Test
    public void buttonFollowsTheLauncherAsItIsUpdatedAndRemoved() {
        LauncherStandIn.install(RuntimeEnvironment.getApplication(), 30000);
        ThemeStoreDetailActivity activity = open();
        assertEquals("Update launcher", text(activity.findViewById(R.id.theme_controll)));

        // The new version reaches the screen through the package broadcast that broadcast()
        // delivers.
        LauncherStandIn.install(RuntimeEnvironment.getApplication(), 40000);
        broadcast(Intent.ACTION_PACKAGE_ADDED);
        assertEquals("Apply", text(activity.findViewById(R.id.theme_controll)));

        LauncherStandIn.remove(RuntimeEnvironment.getApplication());
        broadcast(Intent.ACTION_PACKAGE_REMOVED);
        assertEquals("Install launcher", text(activity.findViewById(R.id.theme_controll)));
    }

    @Test
    public void backOpensTheQuitDialogWhoseExitGoesHome() {
        ThemeStoreDetailActivity activity = open();
        activity.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit.isShowing());
        assertEquals(activity.getString(R.string.dialog_text),
                ((TextView) quit.findViewById(R.id.title_text)).getText().toString());

        // The negative button is the exit: it starts a home intent and finishes the activity.
        quit.findViewById(R.id.btn_negative).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(activity.isFinishing());
    }

    /**
     * The package: URI names the launcher, and idling delivers the broadcast before the caller
     * checks the button.
     */
    private static void broadcast(String action) {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(action, Uri.parse("package:" + LauncherStandIn.PACKAGE)));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
