package com.telbenex.launcher.theme.base.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telbenex.launcher.theme.base.EuropePrivacyActivity;
import com.telbenex.launcher.theme.base.R;
import com.telbenex.launcher.theme.base.result.cache.DataManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ThemeResultActivityTest {
    private RecommendedThemesServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty(DataManager.SERVER_PROPERTY);
        Locale.setDefault(Locale.US);
    }

    @Test
    public void showsThemesInRowsOfThreeLoadsMoreAndRetriesAfterAnError() throws Exception {
        server = startServer(0);
        int port = Integer.parseInt(server.getAddress().replaceAll(".*:", ""));
        System.setProperty(DataManager.SERVER_PROPERTY, server.getAddress());
        server.stop();
        DataManager.getInstance().getCacheMap().clear();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeResultActivity.class)
                .putExtra(ThemeResultActivity.EXTRA_THEME_ICON, R.drawable.ic_launcher)
                .putExtra(ThemeResultActivity.EXTRA_THEME_SERVICE, "com.telbenex.launcher");
        final ThemeResultActivity activity = Robolectric.buildActivity(ThemeResultActivity.class, intent).setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.findViewById(R.id.theme_result_retry_view) != null;
            }
        });

        server = startServer(port);
        activity.findViewById(R.id.theme_result_retry_view).performClick();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.theme_result_recycle_view);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.findViewHolderForAdapterPosition(0) instanceof ThemeItemViewHolder;
            }
        });
        assertFalse(activity.findViewById(R.id.theme_result_retry_view).isShown());
        assertEquals("Aurora", title(list, 0, R.id.theme_down_left));
        assertEquals("Nebula", title(list, 0, R.id.theme_down_mid));
        assertEquals("Ocean Wave", title(list, 0, R.id.theme_down_right));

        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                TextView footer = (TextView) activity.findViewById(R.id.theme_result_no_more_view);
                return footer != null && footer.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("No more themes",
                ((TextView) activity.findViewById(R.id.theme_result_no_more_view)).getText().toString());
        assertEquals(5, activity.adapterData.getDataCount());
        list.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Midnight Rain", title(list, 5, R.id.theme_down_mid));

        PackageInfo launcher = new PackageInfo();
        launcher.packageName = "com.telbenex.launcher";
        launcher.versionCode = 10800;
        shadowOf(activity.getPackageManager()).installPackage(launcher);
        activity.findViewById(R.id.theme_result_close_view).performClick();
        assertTrue(activity.isFinishing());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals("com.telbenex.launcher", home.getPackage());
    }

    @Test
    public void policyIconInEuropeShowsThePolicyUntilAgreedThenThePrivacyScreen() {
        Locale.setDefault(Locale.GERMANY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeResultActivity.class)
                .putExtra(ThemeResultActivity.EXTRA_THEME_ICON, R.drawable.ic_launcher);
        ThemeResultActivity activity = Robolectric.buildActivity(ThemeResultActivity.class, intent).setup().get();
        View policy = activity.findViewById(R.id.theme_result_europe_policy_view);
        assertEquals(View.VISIBLE, policy.getVisibility());
        policy.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        activity.getSharedPreferences("isFirstLauncher", Context.MODE_PRIVATE).edit()
                .putBoolean("isAgreeEuropeUnionProtocol", true).commit();
        policy.performClick();
        assertEquals(EuropePrivacyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private RecommendedThemesServer startServer(int port) throws Exception {
        return new RecommendedThemesServer(getClass().getResourceAsStream("/recommended_themes.json"), port);
    }

    private static String title(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }
}
