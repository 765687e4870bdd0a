/*
 * Cross-fades between two ShapeNode children, driven by frame draws. startWithDuration arms a
 * fade, and each onDrawStart calls update, which moves alpha from 0 to 255 over durationMs. The
 * second child gets that value and the first child gets its complement, and update keeps
 * requesting redraws until the fade completes. At the end, scheduleNext installs a
 * CrossfadeEndCallback on the first child. When a child's animation ends, onAnimationEnd has the
 * effect picker switch transitions and then starts a new fade lasting DELAY_MS.
 */
package com.app.client.core.photo.slideshow.crossfade;

import android.os.SystemClock;

import com.app.client.core.RandomUtil;
import com.zendetor.emitter.TransformSwitcher;
import com.app.client.core.photo.slideshow.crossfade.effects.Effect;
import com.cmcm.gl.engine.c3dengine.objects.SceneNode;

/**
 * 在两个子节点之间交替淡入淡出
 */
public class CrossfadeView extends SceneNode implements AnimationListener {

    /**
     * Passed to startAnimation on whichever child startFirst or startSecond targets.
     */
    private static final int TIMEOUT_MS = 7000;
    private long startTime;

    // effect changing over time
    private long durationMs;
    private float startAlpha;
    private float endAlpha;

    private float currentAlpha = 0.f;
    /**
     * The state moves IDLE to RUNNING to DONE. While it is DONE, update returns at once, so
     * redraws leave both alphas untouched until startWithDuration re-arms it.
     */
    private int animState = STATE_DONE;

    private static final int STATE_DONE = 2;

    private static final int DELAY_MS = 1000;

    /**
     * Its current item is the first child and the item after it is the second child. With two
     * nodes, advancing the cycle swaps their roles.
     */
    RoundRobinArray childCycle;

    /**
     * Both nodes report animation ends to this view. The second node starts fully transparent, so
     * only the first is visible until a fade runs.
     */
    public CrossfadeView() {
        ShapeNode gridNode0 = new ShapeNode(false);
        gridNode0.setDelay(100);
        gridNode0.setAnimationListener(this);
        addChild(gridNode0);

        ShapeNode gridNode1 = new ShapeNode(false);
        gridNode1.setDelay(200);
        gridNode1.setAnimationListener(this);
        addChild(gridNode1);
        // 隐藏第二个元素
        gridNode1.alpha(0);

        childCycle = new RoundRobinArray(gridNode0, gridNode1);
    }

    private void scheduleNext() {
        getFirstChild().setCallback(new CrossfadeEndCallback(this));
    }

    @Override
    public void onDrawStart() {
        super.onDrawStart();
        update();
    }

    private static final int STATE_IDLE = 0;

    private static final int STATE_RUNNING = 1;


    // 按时间推进淡入淡出，结束后交给 scheduleNext
    private void update() {
        // runOver starts true, so a RUNNING pass that computes nothing finishes the fade at once.
        // The IDLE branch stamps startTime on the first draw after arming, so timing starts at
        // that draw and not when startWithDuration is called.
        boolean runOver = true;
        switch (animState) {
            case STATE_DONE:
                return;
            case STATE_IDLE:
                animState = STATE_RUNNING;
                startTime = SystemClock.uptimeMillis();
                runOver = false;
                break;
            case STATE_RUNNING:
                if (startTime >= 0) {
                    float now = (float) (SystemClock.uptimeMillis() - startTime);
                    // Example with durationMs 1000: 250 ms in, r = 0.25 and currentAlpha = 63.75,
                    // so the first child gets 191.25 and the second gets 63.75. Once 1000 ms have
                    // passed, r is clamped to 1 and runOver is true.
                    float r = now / durationMs;
                    runOver = r >= 1.0f;
                    r = Math.min(r, 1.0f);
                    currentAlpha = startAlpha + r * (endAlpha - startAlpha);
                }
                break;
            default:
                break;
        }
        // On completion, the final alphas (first 0, second 255 on a normal run) are written before
        // the state becomes DONE. After that, later draws skip all work and the end callback is
        // installed.
        if (runOver) {
            getFirstChild().alpha(255 - currentAlpha);
            getSecondChild().alpha(currentAlpha);
            animState = STATE_DONE;
            scheduleNext();
        } else {
            getFirstChild().alpha(255 - currentAlpha);
            getSecondChild().alpha(currentAlpha);
            // Requesting another draw keeps onDrawStart, and with it update, running frame after
            // frame until the fade ends.
            if (!runOver) invalidate();
        }
    }


    public void startFirst() {
        getFirstChild().startAnimation(TIMEOUT_MS);
    }

    public void setSecondEffect(Effect trans) {
        getSecondChild().setEffect(trans);
    }

    public ShapeNode getSecondChild() {
        return ((ShapeNode) childCycle.peekNext());

    }

    /**
     * Only detaches the end callbacks. animState and the alphas are left as they are.
     */
    public void stopAnimation() {
        getFirstChild().setCallback((NodeCallback) null);
        getSecondChild().setCallback((NodeCallback) null);
    }

    /**
     * Resets the fade to run 0 to 255 with currentAlpha 0, so the first frame shows the first
     * child opaque and the second child hidden.
     */
    public void startWithDuration(long durationMs) {
        this.startAlpha = 0;
        this.endAlpha = 255;
        this.currentAlpha = 0;
        this.durationMs = durationMs;
        this.animState = STATE_IDLE;
        invalidate();
    }


    TransformSwitcher effectPicker;

    public void setEffectPicker(TransformSwitcher effectPicker2) {
        this.effectPicker = effectPicker2;
    }

    public void setFirstEffect(Effect trans) {
        getFirstChild().setEffect(trans);
    }


    /**
     * setEffectPicker must have been called first, since effectPicker is dereferenced without a
     * check. When the ScalableShape instance holds more than one image, switchTo(-1) is used.
     * Otherwise the index comes from RandomUtil scaled by the TRANSFORMS length.
     */
    @Override
    public void onAnimationEnd(ShapeNode node) {
        if (null != effectPicker.transitionScript) {
            effectPicker.transitionScript.onSwitch();
        } else {
            int setImageCount = ScalableShape.getInstance().getCount();
            if (setImageCount > 1) {
                effectPicker.switchTo(-1);
            } else {
                // 随机切换效果
                int index = (int) RandomUtil.nextFloat(ScalableShape.TRANSFORMS.length);

                effectPicker.switchTo(index);
            }
        }

        // 使用超时来控制每个动画进行图片相互切换
        startWithDuration(DELAY_MS);
    }

    public void startSecond() {
        getSecondChild().startAnimation(TIMEOUT_MS);
    }


    public ShapeNode getFirstChild() {
        return ((ShapeNode) childCycle.peek());

    }

}
