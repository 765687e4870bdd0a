/*
 * A one-shot global-layout listener that scales the ThemeDetail scene to fit its preview area and
 * then unregisters itself. It compares the preview's laid-out size with a reference of full
 * display height at PreviewFrameLayout's width ratio.
 */
package com.telbenex.launcher.theme.base.view;

import com.cmcm.gl.view.GLViewTreeObserver;
import com.raltaria.commands.DisplayUtils;
import com.telbenex.launcher.theme.base.ThemeFileUtils;

class PreviewLayoutListener implements GLViewTreeObserver.OnGlobalLayoutListener {
        final ThemeDetail detail;
        PreviewLayoutListener(ThemeDetail detail) {
            this.detail = detail;
        }
        @Override
        public void onGlobalLayout() {
            
            final int contentWidth = detail.previewContent.getWidth();
            final int contentHeight = detail.previewContent.getHeight();
            final int height = DisplayUtils.getMetricsHeight();
            final int width = (int)(height*PreviewFrameLayout.ratio);

            float scaleX = (float) contentWidth / width;
            float scaleY = (float) contentHeight / height;
            // The smaller factor makes the whole reference fit. E.g. a 900x1600 reference and
            // 450x1000 content give scaleX 0.5 and scaleY 0.625, so 0.5 is used.
            float scaleFactor = Math.min(scaleX, scaleY);

            // the horizontal scale is reduced slightly more than the vertical one
            if (detail.resourceLoader != null) {
                detail.resourceLoader.scale().setScale(scaleFactor*0.985f, scaleFactor, 1f);
            }
            // scaling is only done once
            ThemeFileUtils.removeGlobalLayoutListener(detail.previewContent, this);
        }
    }
