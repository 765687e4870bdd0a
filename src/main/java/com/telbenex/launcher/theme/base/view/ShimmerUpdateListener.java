/*
 * Draws one frame of a ShimmerView sweep on each animator tick whose value is at most 1. It moves
 * the owner's clip rect and shimmer drawable in opposite directions, draws the drawable and bitmap
 * into the owner's buffer, sets fadePaint's alpha from the value and invalidates the owner. Ticks
 * above 1 change nothing.
 */
package com.telbenex.launcher.theme.base.view;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Rect;

class ShimmerUpdateListener implements ValueAnimator.AnimatorUpdateListener{

    final ShimmerView owner;

    ShimmerUpdateListener(ShimmerView owner){
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        if(value <= 1) {
            // Built on the first drawn tick from the bitmap size, so the owner's bitmap must be
            // set before the animator starts.
            if (owner.clipRect == null) {
                owner.clipRect = new Rect(0, 0, owner.bitmap.getWidth(), owner.bitmap.getHeight());
            }
            // With a 100 px bitmap on a 300 px view, totalMove is 500, so the clip x runs from
            // -100 at value 0 to 400 at value 1, while the drawable offset runs from 100 to -400.
            int totalMove = owner.bitmap.getWidth() * 2 + owner.getWidth();
            int moveX = (int) (totalMove * value - owner.bitmap.getWidth());
            owner.clipRect.offsetTo(moveX ,0);
            moveX = (int) (owner.bitmap.getWidth() - totalMove * value);
            Canvas canvas = new Canvas(owner.buffer);
            owner.shimmerDrawable.setBounds(moveX, 0, owner.getWidth() + moveX, owner.getHeight());
            owner.shimmerDrawable.draw(canvas);
            if(value < 0.5f){
                owner.fadePaint.setAlpha(255);
            }else if(value >= 0.5f && value <= 0.8f){
                // Alpha is 255 below 0.5, then falls linearly from 229 at 0.5 ((0.5 - 0.8) × -3 ×
                // 255 = 229.5, truncated) to 0 at 0.8, and stays 0 above that.
                owner.fadePaint.setAlpha((int)((value - 0.8f) * -3.0f * 255.0f));
            }else {
                owner.fadePaint.setAlpha(0);
            }
            canvas.drawBitmap(owner.bitmap, null, owner.dstRect, owner.paint);
            owner.invalidate();
        }
    }
}
