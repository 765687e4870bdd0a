/*
 * A SceneGroup that adds nothing and only passes the context on.
 */
package com.zendetor.emitter;

import com.zendetor.engine.core.EffectContext;

public class BasicLayer extends SceneGroup {

    public BasicLayer(EffectContext context) {
        super(context);
    }

}
