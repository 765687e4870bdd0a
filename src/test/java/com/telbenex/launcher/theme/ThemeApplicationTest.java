/*
 * Checks two start-up effects of ThemeApplication: ThemeContextHolder holds it, and the
 * isInitialized flag is set. Also checks that TaskRunner runs UI posts on the main looper's thread
 * and executed tasks on another thread.
 */
package com.telbenex.launcher.theme;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.telbenex.launcher.cmbase.utils.TaskRunner;
import com.telbenex.launcher.theme.base.ThemeContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ThemeApplicationTest {

    @Test
    public void startWiresTheApplication() {
        ThemeApplication app = (ThemeApplication) RuntimeEnvironment.getApplication();
        assertSame(app, ThemeContextHolder.getApplication());
        assertTrue(app.getSharedPreferences("isFirstLauncher", Context.MODE_PRIVATE)
                .getBoolean("isInitialized", false));
    }

    @Test
    public void taskRunnerRunsOnTheMainThreadAndInTheBackground() throws Exception {
        // Slot 0 records the thread of the UI post, slot 1 that of the background task.
        final Thread[] ran = new Thread[2];
        final CountDownLatch done = new CountDownLatch(1);
        TaskRunner.post(TaskRunner.UI, new Runnable() {
            public void run() {
                ran[0] = Thread.currentThread();
            }
        });
        TaskRunner.execute(6, new Runnable() {
            public void run() {
                ran[1] = Thread.currentThread();
                done.countDown();
            }
        });
        // The UI post runs when the main looper is idled here.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ran[0]);
        // The background task gets 5 s to count down before the thread check; await returns false
        // on timeout, which fails the test.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Looper.getMainLooper().getThread(), ran[1]);
    }
}
