package com.cmcm.gl.engine.texture3;

import com.cmcm.gl.engine.pool.ObjectFactory;

class TextEntryFactory extends ObjectFactory {

    @Override
    public Object create() {
        // Each call builds a new TextTexture.
        return createEntry();
    }

    public TextTexture createEntry() {
        return new TextTexture();
    }
}
