/*
 * Shows one screen-sized plane of the slideshow and drives its effect from the draw loop.
 * startAnimation loads the next shared image, fixes the start time after the delay and asks for a
 * frame. Each onDrawStart then first runs any one-shot callback, waits out the delay, and applies
 * the effect at the elapsed share of the duration. When that share reaches 1 the plane stops and
 * tells its listener, which may start the next animation.
 */
package com.app.client.core.photo.slideshow.crossfade;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;

import com.app.client.core.photo.slideshow.crossfade.effects.Effect;
import com.app.client.core.photo.slideshow.crossfade.effects.ResetEffect;
import com.cmcm.gl.engine.c3dengine.GLUtils.DensityUtil;
import com.cmcm.gl.engine.c3dengine.objects.Shape2;
import com.cmcm.gl.engine.texture.GLUtils;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * One image plane of the slideshow: startAnimation shows the next image and runs the effect over
 * the given time, starting after the delay; then the listener is told.
 */
public class ShapeNode extends Shape2 {
    /**
     * Until setEffect is called a ResetEffect is used.
     */
    private Effect effect = new ResetEffect();
    private AnimationListener listener;
    private NodeCallback callback;
    private int delay;
    private long startTime;
    private int duration;
    private boolean running;

    public ShapeNode(boolean isForLine) {
        super(DensityUtil.screenWidth, DensityUtil.screenHeight, 1, 1, isForLine, true);
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    public void setCallback(NodeCallback callback) {
        this.callback = callback;
    }

    public void setEffect(Effect effect) {
        this.effect = effect;
    }

    public void startAnimation(int durationMs) {
        // A null path or a failed decode keeps the texture already on the plane.
        Bitmap bitmap = decode(ScalableShape.getInstance().nextImage());
        if (bitmap != null) {
            texture(GLUtils.loadTexture(bitmap));
        }
        duration = durationMs;
        // The delay is counted from this call, so a delay set later only affects the next start.
        startTime = SystemClock.uptimeMillis() + delay;
        effect.applyStart(this);
        running = true;
        // Drawing then goes on through onDrawStart, which keeps requesting frames until the effect
        // ends.
        invalidate();
    }

    private static Bitmap decode(String path) {
        if (path == null) {
            return null;
        }
        try {
            FileInputStream in = new FileInputStream(path);
            try {
                // BitmapFactory returns null for data it cannot decode, which keeps the old
                // texture.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // A missing or unreadable file is handled the same as an empty path.
            return null;
        }
    }

    @Override
    public void onDrawStart() {
        super.onDrawStart();
        if (callback != null) {
            // The field is cleared before the call, so a callback set from inside it waits for the
            // next frame instead of being lost.
            NodeCallback c = callback;
            callback = null;
            c.onCallback(this);
        }
        if (!running) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (now < startTime) {
            // Frames keep coming during the delay so the start is not missed.
            invalidate();
            return;
        }
        // For example a 2000 ms duration 500 ms after the start gives 0.25; a duration of zero or
        // less ends at once.
        float progress = duration <= 0 ? 1f : Math.min(1f, (now - startTime) / (float) duration);
        effect.applyProgress(this, progress);
        if (progress >= 1f) {
            // running is cleared before the listener runs, so the listener can call startAnimation
            // again and the end is reported once.
            running = false;
            if (listener != null) {
                listener.onAnimationEnd(this);
            }
        } else {
            invalidate();
        }
    }
}
