/*
 * Runs PlaneWallpaperService's engine through the WallpaperService lifecycle, with frames drawn by
 * a thread of their own against the EGL from EGLImpl. The test watches the shared frame counter to
 * see frames drawn while visible, stopped while hidden and resumed once visible again. It then
 * sends a touch and reads where the plane moved.
 */
package com.cmcm.gl.engine.c3dengine.egl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.cmcm.gl.engine.c3dengine.GLEngineBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlWallpaperEngineTest {

    /**
     * Polls the static frame count every 10 ms for up to 5 s. It fails unless count more frames
     * were drawn after it was called.
     */
    private static void awaitFrames(int count) throws InterruptedException {
        int start = GLEngineBase.getFrameCount();
        long deadline = System.currentTimeMillis() + 5000;
        while (GLEngineBase.getFrameCount() < start + count && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertTrue(GLEngineBase.getFrameCount() >= start + count);
    }

    @Test
    public void engineDrawsItsSceneWhileVisiblePausesWhenHiddenAndPassesTouches() throws Exception {
        // A device with OpenGL ES 2.0.
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
        PlaneWallpaperService service = Robolectric.setupService(PlaneWallpaperService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        SurfaceHolder holder = engine.getSurfaceHolder();
        // The calls follow the platform's order: create, surface created, surface sized 720x1280,
        // then made visible.
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, 720, 1280);
        engine.onVisibilityChanged(true);

        awaitFrames(10);
        // The plane's onDrawStart adds 1 to its rotation on each frame, so ten frames turn it by
        // at least 10.
        assertTrue(service.plane.rotation().z >= 10);

        engine.onVisibilityChanged(false);
        // The 100 ms wait lets any frame already under way finish. After that the count must not
        // move for 200 ms.
        Thread.sleep(100);
        int hidden = GLEngineBase.getFrameCount();
        Thread.sleep(200);
        assertEquals(hidden, GLEngineBase.getFrameCount());
        engine.onVisibilityChanged(true);
        awaitFrames(10);

        // Screen (560, 440) maps to scene (560 - 360, 640 - 440) = (200, 200).
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 560, 440, 0));
        assertEquals(200, service.plane.position().x, 0.01);
        assertEquals(200, service.plane.position().y, 0.01);

        engine.onSurfaceDestroyed(holder);
        engine.onDestroy();
    }
}
