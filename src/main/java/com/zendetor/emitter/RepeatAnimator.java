package com.zendetor.emitter;

import com.zendetor.engine.core.EffectContext;

import java.util.Map;

import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.ParameterObject;

/**
 * Scene objects that animate: animator containers, the script's object animators and frame-by-frame
 * images.
 */
public final class RepeatAnimator {
    /** A group whose children animate together (ObjectAnimatorContainer). */
    public static class AnimatorHolder extends SceneGroup {
        public AnimatorHolder(EffectContext ctx) {
            super(ctx);
        }
    }

    /** A script's ObjectAnimator: its commands go to the object it animates. */
    public static class ObjectAnimatorHolder extends AnimatorHolder {
        private final CommandHandler target;

        public ObjectAnimatorHolder(EffectContext ctx, CommandHandler target) {
            super(ctx);
            this.target = target;
        }

        @Override
        public ParameterObject handle(String cmd, ParameterObject... args) {
            return target.handle(cmd, args);
        }
    }

    /**
     * An image that shows the textures of "frames" (comma-separated names) in turn, each for
     * "interval" frames (default 1), looping.
     */
    public static class FrameImageWidget extends ImageBuilder {
        public static final String KEY_FRAMES = "frames";
        public static final String KEY_INTERVAL = "interval";
        private String[] frames = new String[0];
        private int interval = 1;
        private int tick;

        public FrameImageWidget(EffectContext ctx, float width, float height) {
            super(ctx, width, height);
        }

        public static FrameImageWidget applyParams(EffectContext ctx, Map attrs, FrameImageWidget widget) {
            TexturedElement.applyParams(attrs, widget);
            if (attrs.containsKey(KEY_FRAMES)) {
                widget.frames = ((String) attrs.get(KEY_FRAMES)).split(",");
                widget.setTexture(widget.frames[0].trim());
            }
            if (attrs.containsKey(KEY_INTERVAL)) {
                widget.interval = Math.max(1, Integer.parseInt((String) attrs.get(KEY_INTERVAL)));
            }
            return widget;
        }

        @Override
        public void onPrepare() {
            if (frames.length > 1) {
                setTexture(frames[(tick++ / interval) % frames.length].trim());
            }
        }
    }
}
