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

import com.telbenex.launcher.theme.ThemeStoreDetailActivity;
import com.welrovan.theme3d.t600002850.R;
import com.zendetor.emitter.SceneGroup;
import com.zendetor.emitter.SceneObject;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LivePreviewTest {
    private ThemeStoreDetailActivity mActivity;
    private LocalThemeView mPreview;

    private void frame() {
        View root = mActivity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private void touch(int action) {
        long t = SystemClock.uptimeMillis();
        mActivity.findViewById(R.id.theme_detail).dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50, 60, 0));
        frame();
    }

    private SceneObject object(String name) {
        return (SceneObject) mPreview.loader.getContext().getRegistry().findHandler(name);
    }

    @Test
    public void detailScreenUnpacksTheThemeAndDrawsItsSceneFrameByFrame() throws Exception {
        mActivity = Robolectric.buildActivity(ThemeStoreDetailActivity.class).setup().get();
        View detail = mActivity.findViewById(R.id.theme_detail);
        Field field = detail.getClass().getDeclaredField("resourceLoader");
        field.setAccessible(true);
        mPreview = (LocalThemeView) field.get(detail);
        for (int i = 0; i < 250 && !mPreview.loader.isReady(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();

        // the loading spinner gives way to the scene
        assertEquals(View.GONE, mActivity.findViewById(R.id.theme_loading_img).getVisibility());
        assertTrue(new File(mActivity.getFilesDir(), "local_theme/theme/launcher_theme_3d_model.xml").isFile());
        assertEquals(3, ((SceneGroup) object("root")).getChildCount());
        float angle = object("star").getRotation().z;
        frame();
        frame();
        // the star's onUpdate script turns it 2 degrees a frame
        assertEquals(angle + 4f, object("star").getRotation().z, 0.01f);

        touch(MotionEvent.ACTION_DOWN);
        assertEquals(1.3f, object("star").getNode().getScaleUnit(), 0.001f);
        touch(MotionEvent.ACTION_UP);
        assertEquals(1f, object("star").getNode().getScaleUnit(), 0.001f);
    }
}
