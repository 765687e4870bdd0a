/*
 * Each update binds inner_texture to texture unit 1 and outer_ball_texture to unit 0 on the node's
 * shader program. Each unit is selected before its texture is bound and applied.
 */
package com.ixlara.wallpaper.effect.themes.scenes;

import com.zendetor.emitter.Emitter;

class FireTextureBinder extends Emitter {
    final ShapeNode scene;

    FireTextureBinder(ShapeNode scene) {
        this.scene = scene;
    }

    @Override
    public void update() {
        this.scene.shaderProgram.selectTextureUnit(1);
        this.scene.shaderProgram.bindTexture("inner_texture");
        this.scene.shaderProgram.applyTextureUnit();
        // Unit 0 is handled last, so it remains the selected unit once update returns.
        this.scene.shaderProgram.selectTextureUnit(0);
        this.scene.shaderProgram.bindTexture("outer_ball_texture");
        this.scene.shaderProgram.applyTextureUnit();
    }
}
