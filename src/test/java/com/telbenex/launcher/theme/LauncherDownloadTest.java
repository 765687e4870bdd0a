/*
 * Serves a 20000-byte APK from a local HTTP server that sends the first half and then waits on a
 * latch before sending the second. This lets the test check the progress bar midway through a
 * download started by startDownload. The tests then compare the written file with the served bytes
 * and check the installer intent. A 404 must yield the failure toast and a reset Download button.
 * Where only a browser and a package installer are present, an APK stored earlier is installed
 * directly. Every wait idles the main looper so the activity's posts run.
 */
package com.telbenex.launcher.theme;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.telbenex.base.util.PackageUtils;
import com.telbenex.base.util.StorageUtils;
import com.telbenex.launcher.widget.TextProgressBar;
import com.welrovan.theme3d.t600002850.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/** Where no store takes the market link, the launcher APK is downloaded and installed. */
@RunWith(RobolectricTestRunner.class)
public class LauncherDownloadTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final byte[] apk = new byte[20000];
    /**
     * Released by the test or by stopServer; until then the handler thread blocks after the first
     * half.
     */
    private final CountDownLatch secondHalf = new CountDownLatch(1);
    private HttpServer server;
    private ThemeStoreDetailActivity activity;

    @Before
    public void serveTheApk() throws Exception {
        // Each byte is its index cut to 8 bits, so 0..255 repeats and a misplaced chunk would fail
        // the array comparison.
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        // Port 0 lets the system pick a free port, which url() reads back; a backlog of 0 asks for
        // the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/launcher.apk", exchange -> {
            // The full length is announced up front, so the client knows the total while only half
            // has arrived.
            exchange.sendResponseHeaders(200, apk.length);
            OutputStream out = exchange.getResponseBody();
            out.write(apk, 0, apk.length / 2);
            out.flush();
            try {
                secondHalf.await();
            } catch (InterruptedException e) {
                // An interrupt while waiting drops the rest of the body and leaves the exchange
                // open.
                return;
            }
            out.write(apk, apk.length / 2, apk.length / 2);
            exchange.close();
        });
        server.start();
        // FileProvider keeps the roots it saw; each Robolectric test has other directories
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The activity is built only after the cache is cleared, so its provider roots come from
        // this test's directories.
        activity = Robolectric.buildActivity(ThemeStoreDetailActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() {
        // Counting down first frees a handler that is still waiting, then stop(0) closes the
        // server without a grace period.
        secondHalf.countDown();
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Polls for up to 10 s of wall time, idling the main looper after each 10 ms sleep so results
     * the download posts to the main thread can land; fails with "timed out" once the deadline
     * passes.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Depth-first search that returns the first TextProgressBar in the tree, or null when there is
     * none.
     */
    private static TextProgressBar progressBar(View view) {
        if (view instanceof TextProgressBar) {
            return (TextProgressBar) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextProgressBar bar = progressBar(((ViewGroup) view).getChildAt(i));
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }

    @Test
    public void downloadShowsProgressWritesTheApkAndStartsTheInstaller() throws Exception {
        activity.startDownload(url("/launcher.apk"));
        // Halfway means 10000 of 20000 bytes: 0.5 × 95 = 47.5, which the bar shows as 47.
        final View detail = activity.findViewById(R.id.theme_detail);
        // half the APK is there: 95 % of the bar is the download's, the rest its end
        waitFor(() -> progressBar(detail) != null && progressBar(detail).getProgress() == 47);
        TextProgressBar bar = progressBar(detail);
        assertTrue(bar.isShown());
        View percent = bar.getChildAt(0);
        // The percent label is centred in the bar to within 1 px on both axes.
        assertEquals(bar.getWidth() / 2f, percent.getLeft() + percent.getWidth() / 2f, 1f);
        assertEquals(bar.getHeight() / 2f, percent.getTop() + percent.getHeight() / 2f, 1f);

        secondHalf.countDown();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // The saved file must hold every served byte, in order.
        File written = new File(StorageUtils.getStorageDir(app, StorageUtils.getThemeDirName()),
                StorageUtils.getApkFileName());
        assertArrayEquals(apk, Files.readAllBytes(written.toPath()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.theme_controll).isShown());
    }

    @Test
    public void failedDownloadSaysSoAndResetsTheButton() throws Exception {
        // The server has no context for this path, so it answers 404.
        activity.startDownload(url("/missing.apk"));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Download failed. Please try again.", ShadowToast.getTextOfLatestToast());
        View button = activity.findViewById(R.id.theme_controll);
        waitFor(() -> button.isShown());
        assertEquals("Download", ((TextView) ((ViewGroup) button).getChildAt(0)).getText().toString());
        // No installer is started after a failed download.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withoutAStoreTheApkDownloadedEarlierIsInstalledWhereABrowserIs() throws Exception {
        // An APK already stored where downloads go is the one the click should install.
        File earlier = new File(StorageUtils.getStorageDir(app, StorageUtils.getThemeDirName()),
                StorageUtils.getApkFileName());
        earlier.getParentFile().mkdirs();
        Files.write(earlier.toPath(), apk);
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo browser = new PackageInfo();
        browser.packageName = PackageUtils.getBrowserPackage();
        browser.applicationInfo = new ApplicationInfo();
        browser.applicationInfo.packageName = browser.packageName;
        pm.installPackage(browser);
        ComponentName installer = new ComponentName("com.android.packageinstaller", "InstallStart");
        IntentFilter apkFilter = new IntentFilter(Intent.ACTION_VIEW);
        apkFilter.addCategory(Intent.CATEGORY_DEFAULT);
        apkFilter.addDataScheme("content");
        apkFilter.addDataType("application/vnd.android.package-archive");
        pm.addActivityIfNotPresent(installer);
        pm.addIntentFilterForActivity(installer, apkFilter);
        // With activity checking on, starting an intent that no registered activity resolves
        // throws, so the market link finds no store here and the package installer is the one
        // activity that can take the APK view.
        shadowOf(app).checkActivities(true);

        activity.findViewById(R.id.theme_controll).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", started.getType());
        // Exactly one activity is started: the install of the stored file.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
