/*
 * Renders the text of the background layer's owner into the bitmap used as the text plane's
 * texture. The text is multi-line at size 36, 1080 wide and as tall as the layer's height.
 */
package com.zendetor.emitter;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.c3dengine.text.TextPaint;
import com.cmcm.gl.engine.texture.BitmapProvider;

class TextBitmapFactory extends BitmapProvider {
    final BackgroundLayer owner;

    TextBitmapFactory(BackgroundLayer owner) {
        this.owner = owner;
    }

    @Override
    public Bitmap create() {
        TextPaint paint = new TextPaint();
        paint.setTextSize(36.f);
        paint.setMultiLine(true);
        paint.setWidth(1080);
        paint.setHeight(owner.height);
        return paint.toBitmap(owner.owner.text);
    }
}
