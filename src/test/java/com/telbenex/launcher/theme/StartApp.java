/*
 * Prints the application state left by start-up: the region checks, the isInitialized flag, the
 * Volley queue and the context holder. It then optionally installs the LauncherStandIn launcher
 * and opens ThemeStoreDetailActivity. Every visible text in its window is printed, and the decor
 * view is drawn into a PNG. Native graphics mode makes the drawing produce actual pixels.
 */
package com.telbenex.launcher.theme;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telbenex.base.volley.VolleyInitializer;
import com.telbenex.launcher.cmbase.utils.RegionUtils;
import com.telbenex.launcher.theme.base.ThemeContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start, not a test: runs the launcher activity as a device would, prints the texts on
 * screen and saves target/start.png. -Dlauncher=VERSIONCODE first installs the launcher stand-in
 * with its theme service, so Apply works (below 32203 the screen asks for an update).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ThemeApplication app = (ThemeApplication) RuntimeEnvironment.getApplication();
        System.out.println("application started: europe=" + RegionUtils.isEuropeRegion(app) + ", china="
                + RegionUtils.isChinaRegion(app) + ", initialized=" + app.getSharedPreferences(
                "isFirstLauncher", 0).getBoolean("isInitialized", false) + ", volley="
                + (VolleyInitializer.getRequestQueue() != null) + ", context holder="
                + (ThemeContextHolder.getApplication() == app));
        // The launcher property is empty by default, which skips the install; a value that is not
        // an integer makes parseInt throw.
        String launcher = System.getProperty("launcher", "");
        if (!launcher.isEmpty()) {
            LauncherStandIn.install(RuntimeEnvironment.getApplication(), Integer.parseInt(launcher));
            System.out.println("launcher stand-in installed, versionCode " + launcher);
        }
        ThemeStoreDetailActivity activity =
                Robolectric.buildActivity(ThemeStoreDetailActivity.class).setup().get();
        // Idling lets the screen's posted start-up work run before the window is measured and
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("screen " + activity.getClass().getSimpleName() + " " + root.getWidth()
                + "x" + root.getHeight() + ", texts:");
        printTexts(root);
        // Math.max keeps each side at least 1, since createBitmap rejects a zero width or height.
        Bitmap shot = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The path is relative to the working directory and fails if the target directory does not
        // exist.
        FileOutputStream out = new FileOutputStream("target/start.png");
        // PNG is lossless, so the quality value of 100 has no effect.
        shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("saved target/start.png");
    }

    /**
     * Walks the view tree depth-first, skipping any view that is not shown along with its
     * children, and prints each non-empty TextView text in quotes.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
