/*
 * Tests the results screen that lists recommended themes fetched from a local
 * RecommendedThemesServer, whose address reaches DataManager through a system property. Tests
 * start the server from a bundled JSON and picture folder, clear DataManager's cache, and open the
 * activity. They then poll with waitUntil, which drains the main looper between real sleeps
 * because data and pictures arrive later. The checks cover rows of three titles, paging down to
 * the "No more themes" footer, retry after a failed first load, each slot's picture, the close
 * button's home intent, the European policy icon and the store link opened by a click. tearDown
 * stops the server, clears the property and restores the US locale.
 */
package com.telbenex.launcher.theme.base.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telbenex.launcher.theme.ThemeStoreDetailActivity;
import com.telbenex.launcher.theme.base.EuropePrivacyActivity;
import com.telbenex.launcher.theme.base.R;
import com.telbenex.launcher.theme.base.result.cache.DataManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.util.Locale;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ThemeResultActivityTest {
    private RecommendedThemesServer server;

    @After
    public void tearDown() {
        // server stays null in tests that start no server.
        if (server != null) {
            server.stop();
        }
        System.clearProperty(DataManager.SERVER_PROPERTY);
        // One test sets Germany as the default locale, so US is restored here for the tests that
        // follow.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void showsThemesInRowsOfThreeLoadsMoreAndRetriesAfterAnError() throws Exception {
        server = startServer(0);
        // The port is the text after the last colon of the address, so "host:41234" gives 41234.
        int port = Integer.parseInt(server.getAddress().replaceAll(".*:", ""));
        System.setProperty(DataManager.SERVER_PROPERTY, server.getAddress());
        // Stopping the server at once makes the first load fail, which brings up the retry view. A
        // new server on the same port then answers the retry.
        server.stop();
        // The cache is cleared so the list must come from the server and not from an earlier test.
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

        // Scrolling to the last item asks for more data. Each poll scrolls again because rows that
        // get appended move the end of the list.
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
        // Once the footer shows, getDataCount is 8. The row at position 8 has one theme, so only
        // its left slot is shown.
        assertEquals(8, activity.adapterData.getDataCount());
        list.scrollToPosition(8);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Polar Night", title(list, 8, R.id.theme_down_left));
        assertFalse(list.findViewHolderForAdapterPosition(8).itemView.findViewById(R.id.theme_down_mid).isShown());

        // Installs a launcher package with versionCode 10800. Closing the screen is then expected
        // to finish it and start a home intent aimed at that package.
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBatchAfterAShortRowFillsItLeftToRightAndEachSlotShowsItsThemesPicture() throws Exception {
        // First wait for a count of 6, with every shown slot holding its correct picture.
        final ThemeResultActivity activity = openWithServer();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.theme_result_recycle_view);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() throws IOException {
                return activity.adapterData.getDataCount() == 6 && slotsShowTheirPictures(list);
            }
        });

        // two scroll callbacks at the end of the list ask for the last page (4 themes) twice
        activity.onScrolledToEnd();
        activity.onScrolledToEnd();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.adapterData.getDataCount() == 9;
            }
        });
        // dragged to the last row: the rows that come in take recycled slots
        while (list.findViewHolderForAdapterPosition(9) == null) {
            list.scrollBy(0, 60);
            waitUntil(new Callable<Boolean>() {
                public Boolean call() throws IOException {
                    return slotsShowTheirPictures(list);
                }
            });
        }
        assertEquals("Polar Night", title(list, 8, R.id.theme_down_left));
        assertEquals("Moonlit Bay", title(list, 8, R.id.theme_down_mid));
        assertEquals("Emerald Valley", title(list, 8, R.id.theme_down_right));
        assertEquals("Rose Garden", title(list, 9, R.id.theme_down_left));
        assertEquals("Polar Night", title(list, 9, R.id.theme_down_mid));
        // The server has no picture for this slot's theme, so its left image must have no
        // drawable.
        assertNull("no picture to be had", ((ThemeItemViewHolder) list.findViewHolderForAdapterPosition(8)).leftImage.getDrawable());
    }

    /** Every shown slot of the list has its theme's picture, or none when the server has none. */
    private boolean slotsShowTheirPictures(RecyclerView list) throws IOException {
        // Each slot's tag holds its theme. The picture file is named by the last path part of the
        // image URL. A missing file requires no drawable. Otherwise the check returns false, so
        // waitUntil retries, until a BitmapDrawable is set, and then compares the top-left pixel
        // of the file with the drawable's.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof ThemeItemViewHolder) {
                ThemeItemViewHolder row = (ThemeItemViewHolder) holder;
                for (ImageView image : new ImageView[] {row.leftImage, row.midImage, row.rightImage}) {
                    ScalableShape theme = (ScalableShape) image.getTag();
                    if (theme == null) {
                        continue;
                    }
                    // replaceAll drops everything up to the last slash, so ".../a/b.png" gives
                    // "b.png".
                    File file = new File(picturesDir(), theme.getImageUrl().replaceAll(".*/", ""));
                    if (!file.exists()) {
                        // A slot whose theme has no picture fails the test at once instead of
                        // being waited on.
                        assertNull(image.getDrawable());
                    } else if (!(image.getDrawable() instanceof BitmapDrawable)) {
                        return false;
                    } else {
                        byte[] png = Files.readAllBytes(file.toPath());
                        // Only pixel (0, 0) is compared, with the theme's title as the failure
                        // message.
                        assertEquals(theme.getTitle(), BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(0, 0),
                                ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
                    }
                }
            }
        }
        return true;
    }

    @Test
    public void policyIconInEuropeShowsThePolicyUntilAgreedThenThePrivacyScreen() {
        // With a German default locale the policy icon is expected to be visible.
        Locale.setDefault(Locale.GERMANY);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeResultActivity.class)
                .putExtra(ThemeResultActivity.EXTRA_THEME_ICON, R.drawable.ic_launcher);
        ThemeResultActivity activity = Robolectric.buildActivity(ThemeResultActivity.class, intent).setup().get();
        View policy = activity.findViewById(R.id.theme_result_europe_policy_view);
        assertEquals(View.VISIBLE, policy.getVisibility());
        policy.performClick();
        // Before consent, a click shows a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // commit writes the flag synchronously, so the next click already sees consent and opens
        // EuropePrivacyActivity.
        activity.getSharedPreferences("isFirstLauncher", Context.MODE_PRIVATE).edit()
                .putBoolean("isAgreeEuropeUnionProtocol", true).commit();
        policy.performClick();
        assertEquals(EuropePrivacyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aThemeClickedWithNoAdDueOpensItsStorePageAtOnce() throws Exception {
        Robolectric.buildActivity(ThemeStoreDetailActivity.class).setup();
        final ThemeResultActivity activity = openWithServer();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.theme_result_recycle_view);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.findViewHolderForAdapterPosition(0) instanceof ThemeItemViewHolder;
            }
        });
        // Empties the record of earlier started intents so that the next one read comes from the
        // click.
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }

        ((ThemeItemViewHolder) list.findViewHolderForAdapterPosition(0)).midImage.performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The store link carries the theme's package id and "_themeapk_result".
        assertTrue(market.getDataString().contains("id=com.example.theme3d.nebula"));
        assertTrue(market.getDataString().contains("_themeapk_result"));
    }

    /** The results screen, fed by a server started with the test data. */
    private ThemeResultActivity openWithServer() throws Exception {
        server = startServer(0);
        System.setProperty(DataManager.SERVER_PROPERTY, server.getAddress());
        DataManager.getInstance().getCacheMap().clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeResultActivity.class)
                .putExtra(ThemeResultActivity.EXTRA_THEME_ICON, R.drawable.ic_launcher);
        return Robolectric.buildActivity(ThemeResultActivity.class, intent).setup().get();
    }

    /**
     * Serves the classpath JSON and the pictures folder. Port 0 is passed by most callers; the
     * retry test passes the port of an earlier server.
     */
    private RecommendedThemesServer startServer(int port) throws Exception {
        return new RecommendedThemesServer(getClass().getResourceAsStream("/recommended_themes.json"),
                picturesDir(), port);
    }

    private File picturesDir() {
        try {
            // The pictures folder is resolved through the classpath as a file URI, and a bad URI
            // becomes an AssertionError.
            return new File(getClass().getResource("/recommended_themes").toURI());
        } catch (URISyntaxException e) {
            throw new AssertionError(e);
        }
    }

    private static String title(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Wall-clock deadline of 10 s. The condition is checked after every drain, so it can pass
        // on the first round; past the deadline the test fails with "timed out".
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
