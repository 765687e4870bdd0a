/*
 * Renders one string into a texture and records what it was drawn with: text, size, colour, a weak
 * typeface reference and a shadow flag. TextCache fills an entry from the shared pool via obtain
 * and prepare, and later calls matches to decide reuse. load draws the text into a pooled bitmap
 * through getBitmap and uploads it; an upload failure becomes a detailed message that is logged
 * through the engine's listener when one exists and thrown otherwise.
 */
package com.cmcm.gl.engine.texture3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.opengl.GLES20;

import com.cmcm.gl.engine.GLEngine;
import com.cmcm.gl.engine.trace.TraceLog;
import com.cmcm.gl.engine.texture.BitmapSource;
import com.cmcm.gl.engine.texture.GLUtils;
import com.cmcm.gl.engine.texture.RenewableTexture;
import com.cmcm.gl.view.GLES20RecordingCanvas;
import com.cmcm.gl.widget.GLTextViewExt;

import java.lang.ref.WeakReference;

public class TextTexture extends RenewableTexture implements BitmapSource {

    public Paint paint;
    public String text;
    public float textSize;
    public int color;
    public int ascent;
    public int left;
    public boolean useShadow = false;

    /**
     * Held weakly so the cache keeps no typeface alive; once cleared, get returns null and no
     * longer matches a non-null typeface.
     */
    public WeakReference typefaceRef;

    TextTexture() {
        super(1);
    }

    private void clearState() {
        textSize = 0;
        color = 0;
        text = null;
        paint = null;
        ascent = 0;
        left = 0;
        useShadow = false;
    }

    public static TextTexture obtain() {

        return (TextTexture) entryFactory.acquire();
    }

    private static boolean recycle(TextTexture entry) {

        entry.clearState();
        return !entryFactory.release(entry);
    }


    /**
     * True only for a canvas whose render node owner is a GLTextViewExt with a non-transparent
     * shadow colour and a positive shadow radius; a null canvas gives false.
     */
    private boolean hasShadow(GLES20RecordingCanvas Ecanvas) {
        boolean hasShadow = false;
        if (Ecanvas != null && Ecanvas.getRenderNode().getOwner() instanceof GLTextViewExt) {
            GLTextViewExt textView = (GLTextViewExt) Ecanvas.getRenderNode().getOwner();
            int sc = textView.getShadowColor();
            float srad = textView.getShadowRadius();

            hasShadow = (Color.alpha(sc) != 0 && srad > 0);
        }
        return hasShadow;
    }

    @Override
    public void load() {
        if (texture.getId() == 0) {
            Bitmap bitmap = getBitmap();
            loadBitmap(bitmap);

            try {
                GLUtils.uploadBitmap(texture, bitmap, false);
            } catch (Exception e) {

                final int textureId = (texture == null) ? -1 : texture.getId();
                final boolean isValid = GLES20.glIsTexture(textureId);
                final String log = "invalid Bitmap format :" + bitmap.getConfig().toString() + "   textureId:" + textureId + "   isValid:" + isValid + "   width:" + bitmap.getWidth() + "   height:" + bitmap.getHeight() +
                        " textLength:" + text.length() + "  text:" + text;

                final IllegalArgumentException iae = new IllegalArgumentException(log);

                // Thrown when no engine or no listener exists; with a listener the failure is only
                // logged and load returns normally.
                if (GLEngine.getInstance() == null) {
                    throw iae;
                }

                TraceLog tl = GLEngine.getInstance().getListener();

                if (tl != null) {
                    tl.log(log);
                } else {
                    throw iae;
                }
            }
        }
    }

    @Override
    public Bitmap getBitmap() {
        // The pool hands back the same bitmap for equal sizes, so earlier text is cleared before
        // drawing.
        Bitmap bitmap = bitmapPool.obtain(getWidth(), getHeight());
        Canvas canvas = new Canvas(bitmap);

        canvas.drawColor(0xffffffff, PorterDuff.Mode.CLEAR);
        canvas.drawText(text, left, ascent, paint);

        return bitmap;
    }

    @Override
    public boolean isRecyclable() {
        return false;
    }

    public void prepare(GLES20RecordingCanvas canvas, Paint paint) {

        textSize = paint.getTextSize();
        color = paint.getColor();
        useShadow = hasShadow(canvas);
        if (paint.getTypeface() != null) {
            typefaceRef = new WeakReference<>(paint.getTypeface());
        } else {
            typefaceRef = null;
        }
        // With a shadow the caller's paint itself is kept, so its other settings reach the bitmap;
        // otherwise only size, colour and typeface are copied into a new anti-aliased paint.
        if (useShadow)
            this.paint = paint;
        else {
            this.paint = new Paint();
            this.paint.setTextSize(textSize);
            this.paint.setColor(paint.getColor());
            this.paint.setTypeface(paint.getTypeface());
            this.paint.setAntiAlias(true);
        }
    }


    public boolean matches(String text, Paint paint, GLES20RecordingCanvas Ecanvas) {

        // text must be non-null; a cleared entry with null text never matches.
        if (!text.equals(this.text) || textSize != paint.getTextSize() ||
                color != paint.getColor()) {
            return false;
        }

        // Typefaces match only when both are null or the same instance.
        if (paint.getTypeface() == null) {
            return typefaceRef == null && useShadow == hasShadow(Ecanvas);

        } else if (typefaceRef == null) {
            return false;
        }

        return useShadow == hasShadow(Ecanvas) && paint.getTypeface() == typefaceRef.get();

    }

    private static TextEntryFactory entryFactory = new TextEntryFactory();
    private static BitmapPool bitmapPool = new BitmapPool();


}
