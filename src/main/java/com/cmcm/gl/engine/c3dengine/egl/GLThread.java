package com.cmcm.gl.engine.c3dengine.egl;

import android.view.SurfaceHolder;

import com.cmcm.gl.engine.c3dengine.GLRenderer;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

/**
 * The render thread of a GL wallpaper: owns the EGL display, context and window surface, and calls
 * the renderer when a frame is requested (or continuously in render mode 1) while resumed and a
 * surface with a size exists.
 */
class GLThread extends Thread {
    /** The thread holding the EGL context; guarded by the manager. */
    GLThread eglOwner;
    boolean exited;

    private final GLThreadManager manager = new GLThreadManager(this);
    private final int clientVersion;
    private GLRenderer renderer;
    private SurfaceHolder holder;
    private int renderMode = 1;
    private int width;
    private int height;
    private boolean paused;
    private boolean exitRequested;
    private boolean sizeChanged = true;
    private boolean renderRequested = true;

    private EGL10 egl;
    private EGLDisplay display;
    private EGLConfig config;
    private EGLContext context;
    private EGLSurface surface;

    GLThread(GLRenderer renderer, int clientVersion) {
        this.renderer = renderer;
        this.clientVersion = clientVersion;
    }

    @Override
    public void run() {
        try {
            guardedRun();
        } catch (InterruptedException e) {
            // exit
        } finally {
            releaseEgl();
            manager.threadExiting(this);
        }
    }

    private void guardedRun() throws InterruptedException {
        while (true) {
            GLRenderer r;
            boolean changed;
            int w;
            int h;
            synchronized (manager) {
                while (!readyToDraw()) {
                    if (exitRequested) {
                        return;
                    }
                    manager.wait();
                }
                if (exitRequested) {
                    return;
                }
                r = renderer;
                changed = sizeChanged;
                sizeChanged = false;
                renderRequested = false;
                w = width;
                h = height;
                manager.tryAcquire(this);
            }
            boolean created = context == null;
            if (created) {
                createEgl();
            }
            if (surface == null || changed) {
                createSurface();
            }
            GL10 gl = (GL10) context.getGL();
            if (created) {
                r.onSurfaceCreated(gl, config);
            }
            if (changed || created) {
                r.onSurfaceChanged(gl, w, h);
            }
            r.onDrawFrame(gl);
            egl.eglSwapBuffers(display, surface);
        }
    }

    private boolean readyToDraw() {
        return !paused && holder != null && renderer != null && width > 0 && height > 0
                && (renderRequested || renderMode == 1);
    }

    private void createEgl() {
        egl = (EGL10) EGLContext.getEGL();
        display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, new int[2]);
        config = new ComponentSizeChooser(8, 8, 8, 0, 16, 0, clientVersion).chooseConfig(egl, display);
        context = new EglContextFactoryImpl().createContext(egl, display, config, clientVersion);
    }

    private void createSurface() {
        if (surface != null) {
            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            new WindowSurfaceFactory().destroySurface(egl, display, surface);
        }
        surface = new WindowSurfaceFactory().createWindowSurface(egl, display, config, holder);
        egl.eglMakeCurrent(display, surface, surface, context);
    }

    private void releaseEgl() {
        if (context == null) {
            return;
        }
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        if (surface != null) {
            new WindowSurfaceFactory().destroySurface(egl, display, surface);
            surface = null;
        }
        new EglContextFactoryImpl().destroyContext(egl, display, context);
        context = null;
        egl.eglTerminate(display);
        manager.clearOwner(this);
    }

    public boolean isPaused() {
        synchronized (manager) {
            return paused;
        }
    }

    public void setRenderer(GLRenderer renderer) {
        synchronized (manager) {
            this.renderer = renderer;
            sizeChanged = true;
            renderRequested = true;
            manager.notifyAll();
        }
    }

    public void setRenderMode(int mode) {
        synchronized (manager) {
            renderMode = mode;
            manager.notifyAll();
        }
    }

    public void setSize(int width, int height) {
        synchronized (manager) {
            this.width = width;
            this.height = height;
            sizeChanged = true;
            renderRequested = true;
            manager.notifyAll();
        }
    }

    public void setSurface(SurfaceHolder holder) {
        synchronized (manager) {
            this.holder = holder;
            sizeChanged = true;
            manager.notifyAll();
        }
    }

    public void requestRender() {
        synchronized (manager) {
            renderRequested = true;
            manager.notifyAll();
        }
    }

    public void onResume() {
        requestResume();
    }

    public void requestResume() {
        synchronized (manager) {
            paused = false;
            renderRequested = true;
            manager.notifyAll();
        }
    }

    public void requestPause() {
        synchronized (manager) {
            paused = true;
            manager.notifyAll();
        }
    }

    public void requestExit() {
        synchronized (manager) {
            exitRequested = true;
            manager.notifyAll();
        }
    }
}
