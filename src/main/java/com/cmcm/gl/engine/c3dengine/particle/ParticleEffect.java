package com.cmcm.gl.engine.c3dengine.particle;

import java.util.ArrayList;

/**
 * Emits particles from the billboards of a ParticleGroup at a point that follows moveTo. Each
 * particle flies off with a random velocity and fades out over its life, then goes back to the
 * group's pool.
 */
public class ParticleEffect {
    /** Drawn with additive blending. */
    public boolean additive;
    public int emitPerFrame = 2;
    public int life = 60;
    public float speed = 3f;
    public float size = 24f;

    private ParticleGroup group;
    private boolean active;
    private float x;
    private float y;
    private float targetX;
    private float targetY;
    private final ArrayList<Billboard> live = new ArrayList<Billboard>();
    private final ArrayList<float[]> motion = new ArrayList<float[]>();

    public void setGroup(ParticleGroup group) {
        if (this.group != null) {
            for (int i = 0; i < live.size(); i++) {
                live.get(i).setActive(false);
                this.group.releaseNode(live.get(i));
            }
        }
        live.clear();
        motion.clear();
        this.group = group;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Moves the emitting point; unless immediate it glides there over the next frames. */
    public void moveTo(float x, float y, boolean immediate) {
        targetX = x;
        targetY = y;
        if (immediate) {
            this.x = x;
            this.y = y;
        }
    }

    /** Advances one frame. */
    public void update() {
        if (group == null) {
            return;
        }
        x += (targetX - x) * 0.2f;
        y += (targetY - y) * 0.2f;
        for (int n = 0; active && n < emitPerFrame; n++) {
            Billboard b = group.acquireNode();
            if (b == null) {
                break;
            }
            double angle = Math.random() * Math.PI * 2;
            float v = speed * (0.5f + (float) Math.random() * 0.5f);
            b.setWidth(size);
            b.setHeight(size);
            b.setVisible(true);
            b.setAlpha(255f);
            b.setPosition(x, y, 0);
            live.add(b);
            motion.add(new float[]{(float) Math.cos(angle) * v, (float) Math.sin(angle) * v, 0});
        }
        for (int i = live.size() - 1; i >= 0; i--) {
            Billboard b = live.get(i);
            float[] m = motion.get(i);
            m[2]++;
            if (m[2] >= life) {
                b.setActive(false);
                group.releaseNode(b);
                live.remove(i);
                motion.remove(i);
            } else {
                b.setAlpha(255f * (1 - m[2] / life));
                b.setPosition(b.position.x + m[0], b.position.y + m[1], 0);
            }
        }
        if (!live.isEmpty() || active) {
            group.invalidateAnimation();
        }
    }
}
