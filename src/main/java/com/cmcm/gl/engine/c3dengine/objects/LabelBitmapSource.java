/*
 * Supplies a texture bitmap by asking its TextLabel to render its current text, so the result is
 * null whenever the label's bitmap size is zero.
 */
package com.cmcm.gl.engine.c3dengine.objects;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.texture.BitmapProvider;

class LabelBitmapSource extends BitmapProvider {
    final TextLabel label;

    LabelBitmapSource(TextLabel label) {
        this.label = label;
    }

    @Override
    public Bitmap create() {
        return label.renderTextBitmap();
    }
}
