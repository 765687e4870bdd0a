/*
 * TextSprite whose plane is a ScalableShape; setScale forwards to it and needs createPlane to have
 * run first, or sca is null.
 */
package com.cmcm.gl.engine.c3dengine.objects;

public class ScaledShapeNode extends TextSprite {
    private ScalableShape sca;

    @Override
    public Shape2 createPlane() {
        sca = new ScalableShape(this);
        return sca;
    }

    public void setScale(float scale) {
        sca.setScale(scale);
    }

}
