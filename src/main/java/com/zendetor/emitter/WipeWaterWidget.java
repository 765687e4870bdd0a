/*
 * A textured element that wraps a WipeRectangle node and configures its timing and paint width.
 * The constructor builds the rectangle and sizes it unless a dimension is UNSET_SIZE. parseConfig
 * applies a config map through the setters, which forward to the rectangle. onAttach resets the
 * rectangle, and load registers a touch forwarder that starts disabled.
 */
package com.zendetor.emitter;

import com.cmcm.gl.engine.c3dengine.GLUtils.DensityUtil;
import com.cmcm.gl.engine.c3dengine.widget.WipeWaterRectangle;
import com.zendetor.engine.core.EffectContext;
import com.zendetor.emitter.TouchForwarder;

import java.util.Map;

/**
 * 
 * 敲击水波的控件
 */
public class WipeWaterWidget extends TexturedElement {
    public static final int UNSET_SIZE = -1;
    public static final String PAINT_WIDTH_KEY = "paintWidth";
    public static final String EACH_INTERVAL_KEY = "eachInterval";
    public static final int UNSET_INTERVAL = -1;
    public static final int UNSET_PAINT_WIDTH = -2;
    public static final String INTERVAL_KEY = "interval";
    WipeWaterRectangle rectangle;

    float width = 0f;
    float height = 0f;

    public WipeWaterWidget(EffectContext effectContext, float width, float height) {
        super(effectContext,null);
        this.width = width;
        this.height = height;
        this.rectangle = new WipeRectangle(this);
        setNode(this.rectangle);

        // Size is applied only when width and height both differ from -1; if either is UNSET_SIZE,
        // the rectangle keeps its own size.
        if (this.width != UNSET_SIZE && this.height != UNSET_SIZE) {
            rectangle.setSize(this.width, this.height);
        }
    }

    /**
     * applyParams runs first. Each key present, in the order interval, eachInterval,
     * paintWidth, is applied. Values must be Strings holding integers, otherwise the cast or
     * parseInt throws.
     */
    public static WipeWaterWidget parseConfig(Map conf, WipeWaterWidget w) {
        TexturedElement.applyParams(conf, w);

        if (conf.containsKey(INTERVAL_KEY)) {
            w.setInterval(Integer.parseInt((String)conf.get(INTERVAL_KEY)));
        }
        if (conf.containsKey(EACH_INTERVAL_KEY)){
            w.setEachInterval(Integer.parseInt((String)conf.get(EACH_INTERVAL_KEY)));
        }
        if (conf.containsKey(PAINT_WIDTH_KEY)){
            w.setPaintWidth(Integer.parseInt((String)conf.get(PAINT_WIDTH_KEY)));
        }
        return w;
    }

    @Override
    public void onAttach() {
        // Runs on every attach, so each attach starts from the rectangle's reset state.
        if (this.rectangle != null) {
            this.rectangle.reset();
        }
    }

    /**
     * Both interval setters pass their int straight to the rectangle as seconds.
     */
    public void setEachInterval(int seconds) {
        this.rectangle.setEachSeconds(seconds);
    }

    public void setInterval(int seconds) {
        this.rectangle.setIntervalSeconds(seconds);
    }

    /**
     * 加载后注册一个初始未启用的触摸监听
     */
    @Override
    public void load(String sceneName) {
        super.load(sceneName);
        TouchForwarder wrapper = new TouchForwarder(this);
        wrapper.enabled = false;
        // The forwarder is wrapped by hook before it is registered with the engine's touch
        // manager, and it gets no events until its enabled flag is set to true.
        engine.getTouchManager().addTouchListener(hook(wrapper));
    }

    public void setPaintWidth(int paintWidth) {
        this.rectangle.setPaintWidth(paintWidth);
    }

}
