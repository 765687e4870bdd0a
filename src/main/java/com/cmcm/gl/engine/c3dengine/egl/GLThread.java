/*
 * Runs the wallpaper's GL drawing on its own thread. Other threads change the surface, size,
 * renderer, pause and exit flags under the manager's lock and wake the thread. The loop waits
 * until it may draw, copies the state it needs, then draws outside the lock, creating EGL objects
 * as they are needed. Pausing drops the context, so on resume the renderer gets onSurfaceCreated
 * again. The blocking setSurface and requestExit wait until the thread has acted or has ended.
 */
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
 * The wallpaper's render thread: holds the EGL context and the window surface of the current
 * engine and, while resumed, calls the renderer every frame (render mode 1) or when asked (0).
 */
class GLThread extends Thread {
    GLThread eglOwner;
    /**
     * setSurface and requestExit stop waiting once this is true.
     */
    boolean exited;
    private final GLThreadManager manager = new GLThreadManager(this);
    private final EglConfigChooser configChooser;
    private final EglContextFactory contextFactory = new EglContextFactoryImpl();
    private final EglSurfaceFactory surfaceFactory = new WindowSurfaceFactory();
    private final int clientVersion;
    private final int renderMode;
    private GLRenderer renderer;
    private SurfaceHolder holder;
    private int width;
    private int height;
    private boolean paused;
    private boolean exitRequested;
    /**
     * Starts true so that the first frame is drawn without a request.
     */
    private boolean renderRequested = true;
    /**
     * Starts true so that the first frame calls onSurfaceChanged.
     */
    private boolean sizeChanged = true;
    private boolean surfaceChanged;
    private boolean rendererChanged;
    private EGL10 egl;
    private EGLDisplay display;
    private EGLConfig config;
    private EGLContext context;
    private EGLSurface surface;

    GLThread(int clientVersion, int renderMode) {
        this.clientVersion = clientVersion;
        this.renderMode = renderMode;
        // Asks for 8 bits each of red, green and blue, no alpha, a 16-bit depth buffer and no
        // stencil.
        this.configChooser = new ComponentSizeChooser(8, 8, 8, 0, 16, 0, clientVersion);
    }

    @Override
    public void run() {
        setName("GLThread " + getId());
        try {
            guardedRun();
        } catch (InterruptedException e) {
            // ends the thread
        } finally {
            // EGL is released under the lock, so the other threads do not see it half released.
            synchronized (manager) {
                releaseSurface();
                releaseContext();
            }
            manager.threadExiting(this);
        }
    }

    private void guardedRun() throws InterruptedException {
        while (true) {
            GLRenderer r;
            SurfaceHolder target;
            int w;
            int h;
            boolean changed;
            boolean created;
            // The flags are read and cleared under the lock, and the drawing below runs without it
            // so that setters do not block on a frame.
            synchronized (manager) {
                while (true) {
                    if (exitRequested) {
                        return;
                    }
                    // The old window surface is dropped here and waiting callers are woken.
                    // setSurface returns only once surfaceChanged is false again.
                    if (surfaceChanged) {
                        releaseSurface();
                        surfaceChanged = false;
                        sizeChanged = true;
                        manager.notifyAll();
                    }
                    // The context is dropped on pause, so the GL state is rebuilt from
                    // onSurfaceCreated on resume.
                    if (paused && context != null) {
                        releaseSurface();
                        releaseContext();
                        manager.clearOwner(this);
                    }
                    // Drawing needs a surface, a renderer, a size above zero and either a request
                    // or continuous mode. The manager must also grant the thread the right to
                    // draw.
                    if (!paused && holder != null && renderer != null && width > 0 && height > 0
                            && (renderRequested || renderMode == 1) && manager.tryAcquire(this)) {
                        break;
                    }
                    manager.wait();
                }
                r = renderer;
                target = holder;
                w = width;
                h = height;
                changed = sizeChanged;
                created = rendererChanged;
                renderRequested = false;
                sizeChanged = false;
                rendererChanged = false;
            }
            // A new context has no GL state, so the renderer must set it up again.
            if (context == null) {
                startEgl();
                created = true;
            }
            if (surface == null) {
                surface = surfaceFactory.createWindowSurface(egl, display, config, target);
                if (surface == null) {
                    // interrupted while waiting for the surface: ends the thread
                    throw new InterruptedException();
                }
                // The context is bound to the new surface before any GL call on this frame.
                egl.eglMakeCurrent(display, surface, surface, context);
                changed = true;
            }
            GL10 gl = (GL10) context.getGL();
            // onSurfaceCreated always comes before onSurfaceChanged, and a new context or surface
            // always brings a size callback.
            if (created) {
                r.onSurfaceCreated(gl, config);
                changed = true;
            }
            if (changed) {
                r.onSurfaceChanged(gl, w, h);
            }
            r.onDrawFrame(gl);
            // Shows the finished frame; in mode 0 the loop then waits for the next request.
            egl.eglSwapBuffers(display, surface);
        }
    }

    private void startEgl() {
        egl = (EGL10) EGLContext.getEGL();
        display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, new int[2]);
        config = configChooser.chooseConfig(egl, display);
        context = contextFactory.createContext(egl, display, config, clientVersion);
    }

    private void releaseSurface() {
        if (surface != null) {
            // The context is unbound before the surface it draws to is destroyed.
            egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            surfaceFactory.destroySurface(egl, display, surface);
            surface = null;
        }
    }

    private void releaseContext() {
        if (context != null) {
            contextFactory.destroyContext(egl, display, context);
            egl.eglTerminate(display);
            context = null;
        }
    }

    /** Draws into the given surface from now on (null: none); returns once the old one is let go. */
    public void setSurface(SurfaceHolder surfaceHolder) {
        synchronized (manager) {
            holder = surfaceHolder;
            surfaceChanged = true;
            renderRequested = true;
            manager.notifyAll();
            while (surfaceChanged && !exited && isAlive()) {
                try {
                    manager.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    public void setRenderer(GLRenderer r) {
        synchronized (manager) {
            // Setting the same renderer again does not force a new onSurfaceCreated, and a pending
            // change is not cleared by it.
            rendererChanged |= renderer != r;
            renderer = r;
            renderRequested = true;
            manager.notifyAll();
        }
    }

    public void setSize(int w, int h) {
        synchronized (manager) {
            width = w;
            // A size of zero in either direction stops drawing until a real size arrives.
            height = h;
            sizeChanged = true;
            renderRequested = true;
            manager.notifyAll();
        }
    }

    /**
     * In continuous mode frames come anyway, so this matters only in mode 0.
     */
    public void requestRender() {
        synchronized (manager) {
            renderRequested = true;
            manager.notifyAll();
        }
    }

    public boolean isPaused() {
        synchronized (manager) {
            return paused;
        }
    }

    public void requestPause() {
        synchronized (manager) {
            paused = true;
            manager.notifyAll();
        }
    }

    public void requestResume() {
        synchronized (manager) {
            paused = false;
            renderRequested = true;
            manager.notifyAll();
        }
    }

    /** A new engine became current: resume and draw it. */
    public void onResume() {
        requestResume();
    }

    /** Ends the thread and waits for it to let go of EGL. */
    public void requestExit() {
        synchronized (manager) {
            exitRequested = true;
            manager.notifyAll();
            while (!exited && isAlive()) {
                try {
                    manager.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }
}
