/*
 * Renders a string into an ARGB_8888 bitmap with an Android Paint. lines() splits the text at
 * newlines and, when wrapping applies, wraps each paragraph. setText measures those lines into
 * textWidth and textHeight. toBitmap calls setText, sizes the bitmap from those measures or the
 * set width and height, then draws each line, drawing the black stroke first when outlined.
 */
package com.cmcm.gl.engine.c3dengine.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * Draws text into a bitmap for a text texture. setText measures the text into textWidth and
 * textHeight; toBitmap draws it (white, with an optional black outline). In multi-line mode the
 * text wraps at the set width.
 */
public class TextPaint {
    public float textWidth;
    public float textHeight;

    private final Paint paint = new Paint();
    private int outlineWidth;
    private int lineSpacing;
    private boolean multiLine;
    private int width;
    private float height;

    public TextPaint() {
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    public void setTextSize(float size) {
        paint.setTextSize(size);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setBold(boolean bold) {
        paint.setFakeBoldText(bold);
    }

    public void setAntiAlias(boolean antiAlias) {
        paint.setAntiAlias(antiAlias);
    }

    public void setOutlineWidth(int width) {
        outlineWidth = width;
    }

    public void setLineSpacing(int spacing) {
        lineSpacing = spacing;
    }

    public void setMultiLine(boolean multiLine) {
        this.multiLine = multiLine;
    }

    /** The wrap width of multi-line text. */
    public void setWidth(int width) {
        this.width = width;
    }

    /** The bitmap height of multi-line text (0 = as the text needs). */
    public void setHeight(float height) {
        this.height = height;
    }

    private ArrayList<String> lines(String text) {
        ArrayList<String> lines = new ArrayList<String>();
        for (String para : text.split("\n", -1)) {
            // Wrapping needs multi-line mode and a positive width. Otherwise each
            // newline-separated paragraph, empty ones included, is one line.
            if (!multiLine || width <= 0) {
                lines.add(para);
                continue;
            }
            int start = 0;
            while (start < para.length()) {
                // Fits as many characters as measure within the width less the outline on both
                // sides. Forcing at least one prevents an endless loop when a single character is
                // too wide.
                int n = paint.breakText(para, start, para.length(), true, width - 2 * outlineWidth, null);
                n = Math.max(n, 1);
                lines.add(para.substring(start, start + n));
                start += n;
            }
            // An empty paragraph skips the loop, so it is added here to keep blank lines.
            if (para.length() == 0) {
                lines.add(para);
            }
        }
        return lines;
    }

    private float lineHeight() {
        return paint.getFontSpacing() + lineSpacing;
    }

    /** Measures the text into textWidth and textHeight. */
    public void setText(String text) {
        ArrayList<String> lines = lines(text == null ? "" : text);
        float w = 0;
        for (String line : lines) {
            w = Math.max(w, paint.measureText(line));
        }
        textWidth = (float) Math.ceil(w) + 2 * outlineWidth;
        // The last line gets no extra spacing. For example, 3 lines with font spacing 20, line
        // spacing 4 and no outline give ceil(3*24-4) = 68.
        textHeight = (float) Math.ceil(lines.size() * lineHeight() - lineSpacing) + 2 * outlineWidth;
    }

    public Bitmap toBitmap(String text) {
        setText(text);
        ArrayList<String> lines = lines(text == null ? "" : text);
        // In multi-line mode a set width or height fixes the bitmap size and may clip the text.
        // Otherwise the measured size is used, at least 1 pixel.
        int w = Math.max(1, multiLine && width > 0 ? width : (int) textWidth);
        int h = Math.max(1, multiLine && height > 0 ? (int) height : (int) textHeight);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // ascent() is negative, so the first baseline sits the outline plus the ascent below the
        // top.
        float y = outlineWidth - paint.ascent();
        for (String line : lines) {
            if (outlineWidth > 0) {
                Paint stroke = new Paint(paint);
                stroke.setStyle(Paint.Style.STROKE);
                // The stroke is centred on the glyph edge, so doubling the width leaves
                // outlineWidth of black outside the fill drawn over it.
                stroke.setStrokeWidth(outlineWidth * 2);
                stroke.setColor(Color.BLACK);
                canvas.drawText(line, outlineWidth, y, stroke);
            }
            canvas.drawText(line, outlineWidth, y, paint);
            y += lineHeight();
        }
        return bitmap;
    }
}
