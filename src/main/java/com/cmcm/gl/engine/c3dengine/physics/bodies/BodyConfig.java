/*
 * Collects the scene setup that PhysicsScene.loadScene parses: a list of BodyData entries, each
 * standing for count identical bodies of one shape and texture.
 */
package com.cmcm.gl.engine.c3dengine.physics.bodies;

import java.util.ArrayList;

public class BodyConfig {
    /**
     * Pixels per physics unit; pixel sizes and positions are divided by it before they reach
     * Box2D.
     */
    public float unit = 250f;
    public float gravityDamping  = 1.0f;
    public int bodyCount;
    public boolean hasAboveBodies = false;
    public ArrayList bodyList = new ArrayList();

    public BodyData addRectBody(int count, float w, float h, String textureKey){
        BodyData data = new BodyData();
        data.shapeType = BodyData.SHAPE_BOX;
        data.textureKey = textureKey;
        data.width = w;
        data.height = h;
        data.count = count;
        bodyCount += count;
        bodyList.add(data);
        return data;
    }

    public BodyData addCircleBody(int count, float radius, String textureKey){
        BodyData data = new BodyData();
        data.shapeType = BodyData.SHAPE_CIRCLE;
        data.textureKey = textureKey;
        data.radius = radius;
        // Circles also keep a bounding box so their sprites are sized the same way: radius 20
        // gives width and height 40.
        data.width = data.height = 2 * radius;
        data.count = count;
        bodyCount += count;
        bodyList.add(data);
        return data;
    }
}
