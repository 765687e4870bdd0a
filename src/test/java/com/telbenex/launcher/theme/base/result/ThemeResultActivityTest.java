package com.telbenex.launcher.theme.base.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telbenex.launcher.theme.base.R;
import com.telbenex.launcher.theme.base.result.cache.DataManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ThemeResultActivityTest {
    private RecommendedThemesServer server;

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(DataManager.SERVER_PROPERTY);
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

        activity.findViewById(R.id.theme_result_close_view).performClick();
        assertTrue(activity.isFinishing());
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
