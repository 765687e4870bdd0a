/*
 * Adds a named texture to a scene object. The name and the loop and repeat flags are set by
 * applyParams, script commands or setters. prepare fetches a matching TextureCache entry and gives
 * its texture to the node, and render first loads the texture and updates its size. The entry is
 * replaced only when the name or a flag stops matching.
 */
package com.zendetor.emitter;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.c3dengine.objects.TexturePreparer;
import com.zendetor.engine.core.EffectContext;

import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

public class TexturedElement extends SceneObject {
    public static final String KEY_TEXTURE = "texture";
    public static final String KEY_STANDARD = "standard";
    public static final String KEY_REPEAT = "repeat";
    public static final String KEY_TEXTURE_TYPE = "textureType";
    protected EffectContext context;
    /**
     * A null or empty name means no texture, and both prepare and drawContent then do nothing.
     */
    protected String textureName = "";
    protected TextureCache textureHolder;
    protected boolean repeatTexture = false;
    /**
     * Both flags take part in the cache match, so changing either makes the next prepare fetch a
     * new entry.
     */
    protected boolean loopEnabled = true;

    public TexturedElement(EffectContext ctx) {
        super(ctx);
        context = ctx;
    }

    public TexturedElement(EffectContext ctx, SceneNode node) {
        super(ctx, node);
        context = ctx;
    }

    public static TexturedElement applyParams(Map map, TexturedElement element) {
        // Generic properties are applied first, then texture and textureType, and keys missing
        // from the map leave the current values.
        SceneObject.applyProperties(map, element);
        if (map.containsKey(KEY_TEXTURE)) {
            element.setTexture((String) map.get(KEY_TEXTURE));
        }
        if (map.containsKey(KEY_TEXTURE_TYPE)) {
            element.setTextureType((String) map.get(KEY_TEXTURE_TYPE));
        }
        return element;
    }


    public void enableLoop() {
        loopEnabled = true;
    }

    public void disableLoop() {
        loopEnabled = false;
    }

    @Override
    public void render() {
        // drawContent runs before the parent's render.
        drawContent();
        super.render();
    }

    public void setTexture(String name) {
        this.textureName = name;
    }

    public void releaseTexture() {
        if (textureHolder != null) {
            // Only marks the held entry dirty; the reference is kept, so the next prepare may
            // still match it.
            textureHolder.markDirty();
        }
    }

    public void drawContent() {
        if (textureName != null && textureName.length() > 0
                && textureHolder != null
                && node.visible() && node.alpha() > 0.f) {
            textureHolder.load();
            textureHolder.updateSize();
        }
    }

    @Override
    public void prepare(TexturePreparer loader) {
        super.prepare(loader);
        if (textureName != null && textureName.length() > 0) {
            // Fetch a new texture whenever the name or the flags no longer match the held one
            if (textureHolder == null || !textureHolder.matches(context, textureName, loopEnabled, repeatTexture)) {
                textureHolder = TextureCache.obtain(context, textureName, loopEnabled, repeatTexture);
                node.texture(textureHolder.getTexture());
            }
            if (textureHolder != null) {
                // touch is called only under the same visible and alpha-above-zero rule that
                // drawContent uses.
                if (node.visible() && node.alpha() > 0.f) {
                    textureHolder.touch();
                }
            }
        }
    }

    public void setRepeat(boolean repeat) {
        repeatTexture = repeat;
    }

    public void setTextureType(String value) {
        // Only the exact string "repeat" turns repeating on. Any other value, including one in
        // other case, turns it off, and null throws.
        if (value.equals(KEY_REPEAT)) {
            setRepeat(true);
        } else {
            setRepeat(false);
        }
    }

    @Override
    public ParameterObject handle(String cmd, ParameterObject... params) {
        ParameterObject result = null;
        if (KEY_TEXTURE.equals(cmd)) {
            setTexture(params[0].mSValue);
        } else if (KEY_TEXTURE_TYPE.equals(cmd)) {
            setTextureType(params[0].mSValue);
        } else {
            result = super.handle(cmd, params);
        }
        return result;
    }
}
