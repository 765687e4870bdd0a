/*
 * Tests the theme preview on the store's detail screen. Each test opens the activity, waits for
 * LocalThemeView's loader to become ready, then steps the scene one frame at a time by drawing the
 * window into a bitmap. Scene objects are found by name in the loader's script registry, so the
 * asserts read the rotation, position and scale of nodes that the theme model defines. The first
 * test checks the bundled theme's star and moon scripts and its touch response. The other two
 * first write their own model XML where the preview finds an unpacked theme.
 */
package com.telbenex.launcher.theme.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.engine.texture.RenewableTexture;
import com.telbenex.launcher.theme.ThemeStoreDetailActivity;
import com.welrovan.theme3d.t600002850.R;
import com.zendetor.emitter.SceneGroup;
import com.zendetor.emitter.SceneObject;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LivePreviewTest {
    private ThemeStoreDetailActivity mActivity;
    private LocalThemeView mPreview;

    /**
     * Draws the whole decor view into an offscreen ARGB bitmap of the same size. Each call counts
     * as one frame for the scene's onUpdate scripts.
     */
    private void frame() {
        View root = mActivity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private void touch(int action) {
        long t = SystemClock.uptimeMillis();
        // Sends a single event at (50, 60) with no meta state to theme_detail, then draws one
        // frame so the scene handles it.
        mActivity.findViewById(R.id.theme_detail).dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50, 60, 0));
        frame();
    }

    private SceneObject object(String name) {
        // Names from the model XML map to handlers in the script registry. The cast assumes the
        // name belongs to a scene object.
        return (SceneObject) mPreview.loader.getScriptEngine().getRegistry().findHandler(name);
    }

    /** Opens the detail screen and waits for its preview to load the theme. */
    private void open() throws Exception {
        mActivity = Robolectric.buildActivity(ThemeStoreDetailActivity.class).setup().get();
        View detail = mActivity.findViewById(R.id.theme_detail);
        // The preview is read by reflection from the detail view's resourceLoader field.
        Field field = detail.getClass().getDeclaredField("resourceLoader");
        field.setAccessible(true);
        mPreview = (LocalThemeView) field.get(detail);
        // Polls up to 250 times, sleeping 20 ms of real time between tries (about 5 s in all), and
        // drains the main looper each time so that results posted by the loader can land.
        for (int i = 0; i < 250 && !mPreview.loader.isReady(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A final drain runs anything posted when the loader became ready.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mPreview.loader.isReady());
    }

    /** Puts a theme where the preview finds it already unpacked. */
    private static void unpacked(String model) throws Exception {
        // This is the same path the first test finds after unpacking, so a file written here
        // stands as the theme's model.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(),
                "local_theme/theme/launcher_theme_3d_model.xml");
        file.getParentFile().mkdirs();
        FileWriter out = new FileWriter(file);
        // Wraps the given nodes in a Theme with a single RootGroup named root, which is what
        // object("root") looks up.
        out.write("<Theme name=\"t\"><RootGroup name=\"root\">" + model + "</RootGroup></Theme>");
        out.close();
    }

    @Test
    public void detailScreenUnpacksTheThemeAndDrawsItsSceneFrameByFrame() throws Exception {
        open();

        // the loading spinner gives way to the scene
        assertEquals(View.GONE, mActivity.findViewById(R.id.theme_loading_img).getVisibility());
        assertTrue(new File(mActivity.getFilesDir(), "local_theme/theme/launcher_theme_3d_model.xml").isFile());
        // The bundled theme's root group holds three children.
        assertEquals(3, ((SceneGroup) object("root")).getChildCount());
        float angle = object("star").getRotation().z;
        frame();
        frame();
        // the star's onUpdate script turns it 2 degrees a frame
        assertEquals(angle + 4f, object("star").getRotation().z, 0.01f);
        // the timer's task scales the moon by the wave value plus 1.2, at once and then each second
        assertEquals(1.2f, object("moon").getNode().getScaleUnit(), 0.001f);
        // One second of looper time lets the timer task run once more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        frame();
        // a second later, by the wave's next value: 0.2 * sin(3 degrees)
        assertEquals(1.2f + 0.2f * (float) Math.sin(Math.PI / 60),
                object("moon").getNode().getScaleUnit(), 0.0001f);

        // Pressing scales the star to 1.3, and releasing brings it back to 1.
        touch(MotionEvent.ACTION_DOWN);
        assertEquals(1.3f, object("star").getNode().getScaleUnit(), 0.001f);
        touch(MotionEvent.ACTION_UP);
        assertEquals(1f, object("star").getNode().getScaleUnit(), 0.001f);
    }

    @Test
    public void aThemeWithTextAndWiperNodesLoadsAndDraws() throws Exception {
        // as in a fresh process: no engine has set up the texture registry yet
        if (GLEngine.getInstance() != null) {
            GLEngine.getInstance().destroy();
        }
        RenewableTexture.textureMap = null;
        // One Text node and one ImageWiper node, expected as root's two children once the theme is
        // drawn.
        unpacked("<Text name=\"label\" text=\"hi\" size=\"20\"/>"
                + "<ImageWiper name=\"iw\" width=\"10\" height=\"10\"/>");
        open();
        frame();
        assertEquals(2, ((SceneGroup) object("root")).getChildCount());
    }

    @Test
    public void eachPressReachesTheSceneOnceAndNothingBeforeTheFirst() throws Exception {
        // n starts at 0, and each onTouchDown adds 1 to n and sets dot's x to n. Two taps should
        // give x = 2; a press delivered twice would give more.
        unpacked("<Image name=\"dot\" width=\"10\" height=\"10\"><Script>"
                + "<Function action=\"init\"><Var name=\"n\" type=\"float\" value=\"0\"/></Function>"
                + "<Function action=\"onUpdate\"/><Function action=\"onTouchDown\">"
                + "<Command target=\"n\" value=\"n+1\"/>"
                + "<ExperimentCallMethod model=\"dot\" method=\"setX\" args=\"n\"/></Function></Script></Image>");
        open();
        frame();
        // After the first frame x is still 0, so no touch has reached the scene yet.
        assertEquals(0f, object("dot").getPosition().x, 0f);
        // two taps at one point
        for (int i = 0; i < 2; i++) {
            touch(MotionEvent.ACTION_DOWN);
            touch(MotionEvent.ACTION_UP);
        }
        assertEquals(2f, object("dot").getPosition().x, 0f);
    }
}
