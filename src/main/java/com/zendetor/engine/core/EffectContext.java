package com.zendetor.engine.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.SparseArray;

import com.cmcm.gl.engine.resource.Texture;
import com.cmcm.gl.engine.gles.util.ShaderLoader;
import com.cmcm.gl.engine.texture.GLUtils;
import com.raltaria.commands.AnimationCommandRouter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import theme_engine.script.ScriptEngine;

/**
 * What the scene objects of one loaded theme share: the theme directory, the script engine, the
 * named paths, host callbacks, touch and sensor listeners, and the tasks timers hand to the frame.
 */
public class EffectContext {
    public static final int TOUCH_DOWN = 0;
    public static final int TOUCH_MOVE = 1;
    public static final int TOUCH_UP = 2;

    private final Context mContext;
    private final ScriptEngine mScriptEngine;
    private final Theme mTheme;
    private final Registry mRegistry = new Registry();
    private final CallbackRegistry mCallbacks = new CallbackRegistry();
    private final TouchManager mTouchManager = new TouchManager();
    private final SensorDispatcher mSensors = new SensorDispatcher();
    private final TaskQueue mTasks = new TaskQueue();
    private final ListenerRegistry mListeners = new ListenerRegistry(this);
    private final ScreenInfo mScreenInfo;

    public EffectContext(Context context, ScriptEngine scriptEngine, String themePath) {
        mContext = context;
        mScreenInfo = new ScreenInfo(context);
        mScriptEngine = scriptEngine;
        mTheme = new Theme(themePath);
        // Scripts create objects ("new Timer()") through this handler.
        scriptEngine.getRegistry().register("ObjectFactory", new AnimationCommandRouter(this));
    }

    public Context getContext() {
        return mContext;
    }

    public ScriptEngine getScriptEngine() {
        return mScriptEngine;
    }

    public Theme getTheme() {
        return mTheme;
    }

    public Registry getRegistry() {
        return mRegistry;
    }

    public CallbackRegistry getCallbackRegistry() {
        return mCallbacks;
    }

    public TouchManager getTouchManager() {
        return mTouchManager;
    }

    public SensorDispatcher getSensorDispatcher() {
        return mSensors;
    }

    public TaskQueue getDispatcher() {
        return mTasks;
    }

    public TaskQueue getTimerRegistry() {
        return mTasks;
    }

    public ListenerRegistry getListenerRegistry() {
        return mListeners;
    }

    public ScreenInfo getScreenInfo() {
        return mScreenInfo;
    }

    /** Drops one touch listener or host callback. */
    public void unregister(Object listener) {
        mTouchManager.listeners.remove(listener);
        mCallbacks.callbacks.remove(listener);
    }

    /** Stops sensors and drops listeners and queued tasks. */
    public void release() {
        mSensors.unregisterAll();
        mTouchManager.listeners.clear();
        mCallbacks.callbacks.clear();
        synchronized (mTasks) {
            mTasks.tasks.clear();
        }
    }

    /** Files of the unpacked theme; names are relative to the theme directory. */
    public class Theme {
        private final String mPath;
        private final HashMap<String, Texture> mTextures = new HashMap<String, Texture>();

        Theme(String path) {
            mPath = path;
        }

        public String getPath() {
            return mPath;
        }

        /**
         * An existing absolute path stays; any other name is taken from the theme directory, or
         * from its theme folder (where the model is) when only that has it.
         */
        public String resolvePath(String name) {
            if (name.startsWith(mPath) || new File(name).isAbsolute() && new File(name).exists()) {
                return name;
            }
            File file = new File(mPath, name);
            return file.exists() ? file.getPath() : new File(mPath + "/theme", name).getPath();
        }

        /** Null when the file is missing. */
        public InputStream openStream(String name) {
            try {
                return new FileInputStream(resolvePath(name));
            } catch (IOException e) {
                return null;
            }
        }

        /** The file's text (UTF-8), null when it can't be read. */
        public String readFile(String name) {
            InputStream in = openStream(name);
            return in == null ? null : ShaderLoader.read(in);
        }

        /** Null when the file is missing or not an image. */
        public Bitmap loadBitmap(String name) {
            InputStream in = openStream(name);
            if (in == null) {
                return null;
            }
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }

        /** One uploaded texture per name. */
        public Texture getTexture(String name) {
            Texture texture = mTextures.get(name);
            if (texture == null) {
                Bitmap bitmap = loadBitmap(name);
                texture = bitmap != null ? GLUtils.loadTexture(bitmap) : new Texture(0, true);
                mTextures.put(name, texture);
            }
            return texture;
        }
    }

    /** Objects scripts and builders look up by name. */
    public static class Registry {
        private final HashMap mPaths = new HashMap();

        public HashMap getPaths() {
            return mPaths;
        }
    }

    /** Launcher host events (icon drag, desktop effect) go to every callback. */
    public static class CallbackRegistry {
        final ArrayList<CallbackBase> callbacks = new ArrayList<CallbackBase>();

        public void register(CallbackBase callback) {
            callbacks.add(callback);
        }

        public void notifyEffectStart() {
            for (int i = 0; i < callbacks.size(); i++) {
                callbacks.get(i).notifyEffectStart();
            }
        }

        public void notifyEffectEnd() {
            for (int i = 0; i < callbacks.size(); i++) {
                callbacks.get(i).notifyEffectEnd();
            }
        }
    }

    /** Touches in view pixels go to every enabled listener. */
    public static class TouchManager {
        final ArrayList<TouchListener> listeners = new ArrayList<TouchListener>();

        public void addTouchListener(TouchListener listener) {
            listeners.add(listener);
        }

        public void dispatch(int action, float x, float y) {
            for (int i = 0; i < listeners.size(); i++) {
                TouchListener l = listeners.get(i);
                if (!l.enabled) {
                    continue;
                }
                if (action == TOUCH_DOWN) {
                    l.onTouchDown(x, y);
                } else if (action == TOUCH_MOVE) {
                    l.onTouchMove(x, y);
                } else if (action == TOUCH_UP) {
                    l.onTouchUp(x, y);
                }
            }
        }
    }

    /** Feeds readings of one sensor type to a callback, through the system sensor service. */
    public class SensorDispatcher {
        private final ArrayList<SensorEventListener> registered = new ArrayList<SensorEventListener>();

        public void register(final SensorCallback callback, int type) {
            SensorManager sm = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = sm == null ? null : sm.getDefaultSensor(type);
            if (sensor == null) {
                return;
            }
            SensorEventListener l = new SensorEventListener() {
                @Override
                public void onSensorChanged(SensorEvent event) {
                    callback.onRotate(event.values);
                }

                @Override
                public void onAccuracyChanged(Sensor s, int accuracy) {
                }
            };
            sm.registerListener(l, sensor, SensorManager.SENSOR_DELAY_GAME);
            registered.add(l);
        }

        void unregisterAll() {
            SensorManager sm = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
            for (int i = 0; i < registered.size(); i++) {
                sm.unregisterListener(registered.get(i));
            }
            registered.clear();
        }
    }

    /**
     * Tasks handed over from timer threads, run on the next frame. A key holds one task, so a timer
     * that fires twice before a frame runs once.
     */
    public static class TaskQueue {
        final SparseArray<Runnable> tasks = new SparseArray<Runnable>();

        public synchronized void dispatch(int key, Runnable task) {
            tasks.put(key, task);
        }

        public synchronized void removeTimer(int key) {
            tasks.remove(key);
        }

        public void runPending() {
            Runnable[] pending;
            synchronized (this) {
                pending = new Runnable[tasks.size()];
                for (int i = 0; i < pending.length; i++) {
                    pending[i] = tasks.valueAt(i);
                }
                tasks.clear();
            }
            for (Runnable r : pending) {
                r.run();
            }
        }
    }
}
