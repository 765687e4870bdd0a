/*
 * Checks the renderer's frame loop on a TestEngine: draw order and world matrices, replacing the
 * scene, texture upload and the engine's event queue, freeing of undrawn textures over a memory
 * limit, and touch hit-testing. Tests build planes whose onDrawStart appends their name to drawn.
 * They call onDrawFrame directly and then inspect drawn, matrices or texture state. Touches reach
 * the root's handleTouchEvent as down/up pairs built by touch.
 */
package com.cmcm.gl.engine.c3dengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.cmcm.gl.engine.c3dengine.egl.SceneRenderer;
import com.cmcm.gl.engine.c3dengine.gesture.GestureListener;
import com.cmcm.gl.engine.c3dengine.objects.GestureView;
import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.c3dengine.objects.Shape2;
import com.cmcm.gl.engine.texture.BitmapTexture2;
import com.cmcm.gl.engine.texture.RenewableTexture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SceneRendererTest {
    /**
     * Holds plane names in the order their onDrawStart ran, across every frame of one test.
     */
    private final ArrayList<String> drawn = new ArrayList<String>();
    private TestEngine engine;
    private SceneRenderer renderer;
    private GestureView root;

    /**
     * A w by h plane that adds name to drawn each time it starts drawing.
     */
    private Shape2 plane(final String name, float w, float h) {
        return new Shape2(w, h) {
            @Override
            public void onDrawStart() {
                drawn.add(name);
            }
        };
    }

    @Before
    public void setUp() {
        engine = new TestEngine();
        renderer = engine.renderer;
        root = engine.root;
    }

    @Test
    public void framesDrawChildrenInOrderThroughTheMatrixStack() {
        SceneNode group = new SceneNode();
        group.position().set(100, 0, 0);
        group.scale().set(2, 2, 1);
        Shape2 a = plane("a", 50, 50);
        a.position().set(10, 20, 0);
        Shape2 hidden = plane("hidden", 50, 50);
        // hidden is not visible and clear has alpha 0, so neither reaches onDrawStart.
        hidden.visible(false);
        Shape2 clear = plane("clear", 50, 50);
        clear.alpha(0);
        group.addChild(a);
        group.addChild(hidden);
        group.addChild(clear);
        root.addChild(group);
        root.addChild(plane("b", 10, 10));

        // The frame counter is static and shared with other tests, so it is read before drawing
        // and compared as a difference.
        int frames = GLEngineBase.getFrameCount();
        renderer.onDrawFrame(null);
        renderer.onDrawFrame(null);

        // Two frames each draw a and then b, the order in which they were added.
        assertEquals("[a, b, a, b]", drawn.toString());
        // a's model matrix: translate(100) * scale(2) * translate(10, 20)
        float[] m = a.getWorldMatrix();
        // translate(100) * scale(2) puts a's offset of (10, 20) at x 100 + 2*10 = 120 and y 2*20 =
        // 40, and the x scale of 2 lands on the diagonal.
        assertEquals(120f, m[12], 1e-4);
        assertEquals(40f, m[13], 1e-4);
        assertEquals(2f, m[0], 1e-4);
        assertEquals(frames + 2, GLEngineBase.getFrameCount());
        assertTrue(renderer.getScene().isLoaded());
    }

    @Test
    public void theSurfaceViewEngineDrawsTheSceneSetOnIt() {
        root.addChild(plane("old", 10, 10));
        // After setScene only the new scene draws, and the plane added to root earlier does not
        // appear.
        engine.setScene(plane("scene", 10, 10));
        renderer.onDrawFrame(null);
        assertEquals("[scene]", drawn.toString());
        // the render mode set before the renderer holds: frames only on request
        assertEquals(GLSurfaceView.RENDERMODE_WHEN_DIRTY,
                ((GLSurfaceView) engine.getSurfaceView()).getRenderMode());
    }

    @Test
    public void texturesLoadWhenDrawnAndEventsRunOnLaterFrames() {
        Shape2 a = plane("a", 64, 64);
        // A 64x32 bitmap is used so that reading width and height after the first frame shows the
        // texture was loaded when drawn.
        BitmapTexture2 texture = new BitmapTexture2(Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888));
        a.texture(texture);
        root.addChild(a);
        final ArrayList<String> ran = new ArrayList<String>();
        GLEngineBase.getEventDispatcher().post(new Runnable() {
            public void run() {
                ran.add("now");
            }
        });
        GLEngineBase.getEventDispatcher().postDelayed(new Runnable() {
            public void run() {
                ran.add("later");
            }
        }, 500);
        // Neither runnable runs on posting. post runs on the next frame, and postDelayed waits for
        // 500 ms of looper time, so idling 600 ms lets it run on the frame after that.
        assertTrue(ran.isEmpty());

        renderer.onDrawFrame(null);
        assertEquals("[now]", ran.toString());
        assertEquals(64, texture.getWidth());
        assertEquals(32, texture.getHeight());

        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        renderer.onDrawFrame(null);
        assertEquals("[now, later]", ran.toString());
    }

    @Test
    public void overTheMemoryLimitTexturesNotDrawnAreFreed() {
        Shape2 a = plane("a", 64, 64);
        Shape2 b = plane("b", 64, 64);
        BitmapTexture2 kept = new BitmapTexture2(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        BitmapTexture2 freed = new BitmapTexture2(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        a.texture(kept);
        b.texture(freed);
        root.addChild(a);
        root.addChild(b);
        renderer.onDrawFrame(null);
        // One frame uploads both textures.
        assertTrue(kept.getTexture().isLoaded() && freed.getTexture().isLoaded());

        // b is hidden so only kept is drawn. With limits of 1 and 0 the frame frees textures that
        // were not drawn. The limits are static, so they are put back right after that frame.
        b.visible(false);
        int limit = RenewableTexture.memoryLimit;
        int low = RenewableTexture.lowMemoryLimit;
        RenewableTexture.memoryLimit = 1;
        RenewableTexture.lowMemoryLimit = 0;
        renderer.onDrawFrame(null);
        RenewableTexture.memoryLimit = limit;
        RenewableTexture.lowMemoryLimit = low;
        assertTrue(kept.getTexture().isLoaded());
        assertFalse(freed.getTexture().isLoaded());
        // shown again, it is uploaded again
        b.visible(true);
        renderer.onDrawFrame(null);
        assertTrue(freed.getTexture().isLoaded());
    }

    @Test
    public void touchReachesTheTopmostNodeUnderThePoint() {
        final ArrayList<String> downs = new ArrayList<String>();
        Shape2 back = plane("back", 200, 200);
        Shape2 front = plane("front", 100, 100);
        front.position().set(50, 0, 0);
        // Each listener records which plane got the down and returns true to claim it.
        for (final Shape2 s : new Shape2[]{back, front}) {
            s.setMouseEventListener(new GestureListener(s) {
                @Override
                public boolean onDown(MotionEvent e) {
                    downs.add(s == back ? "back" : "front");
                    return true;
                }
            });
            root.addChild(s);
        }
        // screen centre is (360, 640); scene x 80 is inside front, x -80 only inside back
        touch(360 + 80, 640);
        touch(360 - 80, 640);
        // Screen (10, 10) is scene (-350, 630), outside both planes, so it records nothing.
        touch(10, 10);
        // At scene x 80 both planes cover the point, but only front, added after back, gets the
        // down.
        assertEquals("[front, back]", downs.toString());
    }

    @Test
    public void touchFindsATurnedNodeWhereItIsDrawn() {
        final ArrayList<String> downs = new ArrayList<String>();
        Shape2 bar = plane("bar", 200, 20);
        // turned upright: it covers scene x -10..10, y -100..100
        bar.rotation().z = 90;
        bar.setMouseEventListener(new GestureListener(bar) {
            @Override
            public boolean onDown(MotionEvent e) {
                downs.add("bar");
                return true;
            }
        });
        root.addChild(bar);
        // Screen (440, 640) is scene x 80, which an unturned bar 200 wide would cover. Screen
        // (360, 560) is scene y +80, inside the turned bar.
        touch(360 + 80, 640);
        assertEquals("[]", downs.toString());
        touch(360, 640 - 80);
        assertEquals("[bar]", downs.toString());
    }

    /**
     * Sends a down and then an up 10 ms later at the same screen point, both timed from
     * uptimeMillis.
     */
    private void touch(float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        root.handleTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0);
        root.handleTouchEvent(up);
    }
}
