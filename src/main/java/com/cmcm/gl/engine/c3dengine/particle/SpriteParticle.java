/*
 * Plays a one-shot burst of camera-facing square sprites. reset() picks each sprite's start point
 * and colour and shows it. Each onDrawStart then advances one shared frame counter, moves every
 * sprite by the same end-minus-start displacement scaled by the elapsed fraction, and lowers alpha
 * linearly. On the last frame every sprite is hidden.
 */
package com.cmcm.gl.engine.c3dengine.particle;

/**
 * A burst of count square sprites of the given size. reset() starts them at the start offset
 * (plus a random offset each); over LIFE frames they move to the end offset and fade out.
 */
public class SpriteParticle extends ParticleGroupBase {
    static final int LIFE = 60;

    private final float size;
    private Offset startOffset = new Offset();
    private Offset endOffset = new Offset();
    private Offset randomOffset = new Offset();
    private int[] palette = new int[]{0xffffffff};
    private final float[] startX;
    private final float[] startY;
    /**
     * Starting at LIFE keeps a new burst inactive until reset() sets it to 0.
     */
    private int age = LIFE;

    public SpriteParticle(int count, float size) {
        super(count, true);
        this.size = size;
        startX = new float[count];
        startY = new float[count];
        for (int i = 0; i < count; i++) {
            Billboard b = getBillboard(i);
            b.setWidth(size);
            b.setHeight(size);
            // Sprites start with no area, so nothing shows before the first reset.
            b.setActive(false);
        }
    }

    public boolean isActive() {
        return age < LIFE;
    }

    public void setStartOffset(Offset offset) {
        startOffset = offset;
    }

    public void setEndOffset(Offset offset) {
        endOffset = offset;
    }

    public void setRandomOffset(Offset offset) {
        randomOffset = offset;
    }

    public void setPalette(int[] palette) {
        this.palette = palette;
    }

    /** Starts the burst again. */
    public void reset() {
        age = 0;
        for (int i = 0; i < count; i++) {
            // The random part is uniform in [-r, r]. For example, start x 0 with a relative random
            // x of 0.5 at size 24 gives a start x between -12 and 12.
            startX[i] = startOffset.x(size) + (float) (Math.random() * 2 - 1) * randomOffset.x(size);
            startY[i] = startOffset.y(size) + (float) (Math.random() * 2 - 1) * randomOffset.y(size);
            Billboard b = getBillboard(i);
            if (palette != null && palette.length > 0) {
                // Colours cycle by index; with 3 colours, sprite 4 takes palette[1].
                b.setColor(palette[i % palette.length]);
            }
            b.setAlpha(255f);
            b.setVisible(true);
            b.setPosition(startX[i], startY[i], 0);
        }
        invalidate();
    }

    @Override
    public void onDrawStart() {
        if (!isActive()) {
            return;
        }
        age++;
        // t runs from 1/60 to 1. At age 30, alpha is 127.5 and each sprite is halfway along its
        // path.
        float t = age / (float) LIFE;
        for (int i = 0; i < count; i++) {
            Billboard b = getBillboard(i);
            b.setAlpha(255f * (1 - t));
            // On the last frame alpha is already 0 and the sprite also collapses to no area. Age
            // then equals LIFE, so later frames return early.
            if (age >= LIFE) {
                b.setActive(false);
            } else {
                b.setPosition(startX[i] + (endOffset.x(size) - startOffset.x(size)) * t,
                        startY[i] + (endOffset.y(size) - startOffset.y(size)) * t, 0);
            }
        }
        invalidateAnimation();
    }
}
