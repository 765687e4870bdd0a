package com.telbenex.launcher.theme;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.telbenex.launcher.theme.base.ThemeContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeApplicationTest {

    @Test
    public void startWiresTheApplication() {
        ThemeApplication app = (ThemeApplication) RuntimeEnvironment.getApplication();
        assertSame(app, ThemeContextHolder.getApplication());
        assertTrue(app.getSharedPreferences("isFirstLauncher", Context.MODE_PRIVATE)
                .getBoolean("isInitialized", false));
    }
}
