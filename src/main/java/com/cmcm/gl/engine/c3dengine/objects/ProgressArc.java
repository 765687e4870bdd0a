/*
 * Draws a progress bar as a strip of 21 columns, each an ArcSegment that writes one base vertex
 * and one tip vertex. resize spaces the columns evenly across the width and forces the current
 * progress to be reapplied. setProgress reapplies only when the value changes. Until a resize sets
 * a non-zero width, progress is stored but no vertices are written.
 */
package com.cmcm.gl.engine.c3dengine.objects;

import com.cmcm.gl.engine.c3dengine.GLUtils.DensityUtil;
import com.cmcm.gl.engine.types.Color2;
import com.cmcm.gl.engine.types.buffers.ColorBuffer;
import com.cmcm.gl.engine.types.buffers.UvBuffer;
import com.cmcm.gl.engine.types.buffers.VertexBuffer;

import java.util.ArrayList;

@SuppressWarnings("ALL")
class ProgressArc extends Shape2 {
    private static final int SEGMENT_COUNT = 20;
    private float width;
    private float height;
    private float barWidth;
    private float progress;
    private ArrayList segments;
    final ScaledShapeNode host;
    private int segmentCount;
    final float radius;

    public ProgressArc(ScaledShapeNode bufferedMeshView3d) {
        super(0.0F, 0.0F, 20, 1, new Color2(255, 50, 0, 100), false, true, false, true);
        this.host = bufferedMeshView3d;
        // One more than SEGMENT_COUNT, so there are columns at both ends of the width.
        this.segmentCount = 21;
        this.barWidth = 0.3F;
        this.progress = 0.0F;
        this.radius = DensityUtil.dpToPx(50.0F);
        this.segments = new ArrayList();
        // Each column's window, barWidth wide, starts one step after the previous one. step is
        // 0.7/20 = 0.035, so column 0 covers progress 0 to 0.3 and column 20 covers 0.7 to 1.0.
        float step = (1.0F - this.barWidth) / 20.0F;
        // Base vertices take indices 20 down to 0 and tips take 41 down to 21, so each column's
        // tip index is its base index plus 21.
        int tipIndex = 41;
        int baseIndex = 20;
        float start = 0.0F;
        for (int i = 0; i < this.segmentCount; ++i) {
            ArcSegment segment = new ArcSegment(this, start, this.barWidth, baseIndex, tipIndex);
            start += step;
            --baseIndex;
            --tipIndex;
            this.segments.add(segment);
        }

        this.rotation().x = 20.0F;
    }

    private void refresh() {
        this.applyProgress(this.progress, true);
    }

    private void applyProgress(float newProgress, boolean force) {
        if (newProgress != this.progress || force) {
            this.progress = newProgress;
            // Skipped while width is 0, that is before resize has placed the columns; refresh
            // applies the stored value later.
            if (this.width != 0.0F) {
                for (int i = 0; i < this.segmentCount; ++i) {
                    ((ArcSegment) this.segments.get(i)).setProgress(newProgress);
                }
            }
        }
    }

    @Override
    public void onDrawStart() {
        if (((VertexBuffer) this.vertices().points()).isDirty() && this.useVBO()) {
            this.updatePointsVBO();
        }

        if (((VertexBuffer) this.vertices().normals()).isDirty() && this.useVBO()) {
            this.updateNormalVBO();
        }

        if (((UvBuffer) this.vertices().uvs()).isDirty() && this.useVBO()) {
            this.updateUvsVBO();
        }
        ColorBuffer colorBuffer = (ColorBuffer) this.vertices().colors();
        if (colorBuffer != null && colorBuffer.isEnabled() && this.useVBO()) {
            this.updateColorVBO();
        }
    }

    @Override
    public boolean resize(float width, float height) {
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            // Divides by 20 while placing 21 columns, so x runs from -width/2 to +width/2
            // inclusive: width 200 gives -100, -90, and so on up to 100.
            float step = width / 20.0F;
            float x = -width / 2.0F;

            for (int i = 0; i < this.segmentCount; ++i) {
                ((ArcSegment) this.segments.get(i)).setRange(x, height);
                x += step;
            }

            this.refresh();
        }
        // Returns true whether or not the size changed.
        return true;
    }

    public void setProgress(float progress) {
        this.applyProgress(progress, false);
    }
}
