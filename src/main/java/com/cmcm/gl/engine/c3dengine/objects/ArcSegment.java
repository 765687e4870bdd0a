/*
 * Maintains one column of a ProgressArc mesh as a base point and a tip point, written into the
 * owner's point buffer at two fixed indices. setRange places the base on the X axis and stores the
 * base radius. setProgress then swings the tip about X, so setRange should run before it.
 */
package com.cmcm.gl.engine.c3dengine.objects;

import com.cmcm.gl.engine.math.Vector3;

@SuppressWarnings("ALL")
class ArcSegment {
    final ProgressArc owner;
    Vector3 startPoint;
    Vector3 tipPoint;
    int baseIndex;
    int tipIndex;
    float startAngle;
    float endAngle;
    float span;
    private float baseRadius;

    public ArcSegment(ProgressArc owner, float startAngle, float span, int baseIndex,
                      int tipIndex) {
        this.owner = owner;
        this.startPoint = new Vector3();
        this.tipPoint = new Vector3();
        this.baseIndex = baseIndex;
        this.tipIndex = tipIndex;
        this.startAngle = startAngle;
        this.endAngle = startAngle + span;
        this.span = span;
    }

    public void setProgress(float progress) {
        // Share of this segment's range covered by the progress, clamped to [0, 1]
        float fraction = (progress - this.startAngle) / this.span;
        if (fraction < 0.0F) {
            fraction = 0.0F;
        } else if (fraction > 1.0F) {
            fraction = 1.0F;
        }

        this.owner.points().set(this.baseIndex, this.startPoint);
        Vector3 tip = this.tipPoint;
        float base = this.baseRadius;
        // The tip's distance shrinks as the overall progress grows. Its rotation follows the
        // clamped local fraction: for start 0.35, span 0.3 and progress 0.5, the fraction is 0.5
        // and the turn is -55.
        tip.set(0.0F, 0.0F, (1.0F - progress) * this.owner.radius + base);
        tip.rotateX(fraction * -110.0F);
        tip.x = this.startPoint.x;
        this.owner.points().set(this.baseIndex, this.startPoint);
        this.owner.points().set(this.tipIndex, this.tipPoint);
    }

    public void setRange(float startPos, float baseHeight) {
        this.startPoint.x = startPos;
        this.startPoint.y = 0.0F;
        this.baseRadius = baseHeight;
    }
}
