/*
 * Each onCreateEngine call makes a wallpaper engine and gives the engine's host a plane as its
 * scene, replacing the plane field that the test reads. The plane turns 1 degree each time it
 * starts drawing and asks for another frame. Its down handler moves it to the touched point.
 */
package com.cmcm.gl.engine.c3dengine.egl;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.cmcm.gl.engine.c3dengine.GLEngineHost;
import com.cmcm.gl.engine.c3dengine.gesture.GestureListener;
import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.c3dengine.objects.Shape2;

/**
 * Host example: a live wallpaper showing a spinning plane that jumps to where it is touched.
 */
public class PlaneWallpaperService extends GLWallpaperService {
    Shape2 plane;

    @Override
    public WallpaperService.Engine onCreateEngine() {
        GlWallpaperEngine engine = new GlWallpaperEngine(this);
        GLEngineHost host = GLEngineHost.getInstance(this, engine);
        plane = new Shape2(2000, 2000) {
            @Override
            public void onDrawStart() {
                rotation().z += 1;
                // Invalidating on every draw keeps frames coming, which the frame-count checks in
                // the test depend on.
                invalidate();
            }
        };
        plane.setMouseEventListener(new GestureListener(plane) {
            @Override
            public boolean onDown(MotionEvent e) {
                SceneNode node = getNode();
                // Converts screen to scene coordinates: the centre of 720x1280 is (360, 640) and
                // scene y points up, so (560, 440) becomes (200, 200).
                node.position().x = e.getX() - 360;
                node.position().y = 640 - e.getY();
                return true;
            }
        });
        host.setScene(plane);
        return engine;
    }
}
