package com.zendetor.effect.core.emitter.animation;

import android.os.SystemClock;

/**
 * One timed change of the target, made by create(type, args) from a script's "Type args" text:
 * Translate dx dy dz ms, Rotate dx dy dz ms, Scale sx sy sz ms, Alpha from to ms, Delay ms
 * (numbers split by spaces or commas). The change is spread linearly over the time, and runs
 * repeatCount more times (-1 forever).
 */
public class AnimationHandle extends Animator {
    protected int repeatCount;
    private String type;
    private float[] args;
    private long start = -1;
    private final float[] from = new float[3];

    protected AnimationHandle() {
    }

    public static AnimationHandle create(String type, String args) {
        AnimationHandle handle = new AnimationHandle();
        handle.type = type;
        String[] parts = args.trim().split("[ ,]+");
        handle.args = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            handle.args[i] = Float.parseFloat(parts[i]);
        }
        return handle;
    }

    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public long getDuration() {
        return args.length == 0 ? 0 : (long) args[args.length - 1];
    }

    @Override
    public void onReset() {
        start = -1;
    }

    /** True once the last run has ended. */
    public boolean isFinished() {
        return start == -2;
    }

    @Override
    public void update() {
        if (target == null || start == -2) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (start == -1) {
            start = now;
            from[0] = value(0);
            from[1] = value(1);
            from[2] = value(2);
        }
        long duration = getDuration();
        float t = duration <= 0 ? 1f : Math.min(1f, (now - start) / (float) duration);
        apply(t);
        if (t >= 1f) {
            if (repeatCount == 0) {
                start = -2;
            } else {
                if (repeatCount > 0) {
                    repeatCount--;
                }
                start = -1;
            }
        }
    }

    private float value(int i) {
        if ("Translate".equals(type)) {
            return i == 0 ? target.position().x : i == 1 ? target.position().y : target.position().z;
        } else if ("Rotate".equals(type)) {
            return i == 0 ? target.rotation().x : i == 1 ? target.rotation().y : target.rotation().z;
        } else if ("Scale".equals(type)) {
            return i == 0 ? target.scale().x : i == 1 ? target.scale().y : target.scale().z;
        }
        return 0;
    }

    private void apply(float t) {
        if ("Translate".equals(type)) {
            target.position().set(from[0] + args[0] * t, from[1] + args[1] * t, from[2] + args[2] * t);
        } else if ("Rotate".equals(type)) {
            target.rotation().set(from[0] + args[0] * t, from[1] + args[1] * t, from[2] + args[2] * t);
        } else if ("Scale".equals(type)) {
            target.scale().set(from[0] + (args[0] - from[0]) * t, from[1] + (args[1] - from[1]) * t,
                    from[2] + (args[2] - from[2]) * t);
        } else if ("Alpha".equals(type)) {
            target.alpha(args[0] + (args[1] - args[0]) * t);
        }
    }
}
