package com.telbenex.launcher.theme.base.view;

import android.content.Context;
import android.graphics.Canvas;

import com.cmcm.gl.engine.render.RenderHolder;
import com.cmcm.gl.view.GLView;

/**
 * The layer of the preview frame that shows the theme's live 3D scene through its render holder.
 */
class PreviewOverlayView extends GLView {
    final ThemeDetail detail;
    final RenderHolder holder;

    PreviewOverlayView(ThemeDetail detail, Context context, RenderHolder holder) {
        super(context);
        this.detail = detail;
        this.holder = holder;
        setWillNotDraw(false);
    }

    /** Each draw is a frame of the live scene; the next one follows at once. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        holder.draw();
        invalidate();
    }
}
