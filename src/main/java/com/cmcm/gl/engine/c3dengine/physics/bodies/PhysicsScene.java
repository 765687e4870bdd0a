/*
 * Runs a Box2D simulation of textured boxes and circles inside walls and draws each body as a
 * billboard sprite. loadScene parses JSON into a BodyConfig, and initWorld builds a texture atlas,
 * a sprite group and a world holding the bodies. loadScene must run before setGravity, which reads
 * the config. Each frame onDrawChildStart builds or resizes the walls, applies gravity, steps the
 * world and copies body positions back to the sprites. Pixel values are divided by config.unit
 * going into Box2D and multiplied coming out.
 */
package com.cmcm.gl.engine.c3dengine.physics.bodies;

import android.graphics.Bitmap;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.cmcm.gl.engine.c3dengine.GLUtils;
import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.c3dengine.particle.Billboard;
import com.cmcm.gl.engine.c3dengine.particle.ParticleGroupBase;
import com.cmcm.gl.engine.texture2.TextureAtlas;
import com.cmcm.gl.engine.texture2.TextureRegion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract  class PhysicsScene extends SceneNode {
    private ParticleGroupBase spriteGroup;
    private TextureAtlas atlas;
    /**
     * Atlas region per texture key, so bodies that share a texture load its bitmap only once.
     */
    private Map regionCache;
    private World world;
    /**
     * Box2D bodies in creation order; index i drives billboard i in syncSprites.
     */
    private List bodies;
    private BodyConfig config;
    private Vector2 gravity ;
    private Body aboveWall;
    private Body leftWall;
    private Body rightWall;
    private Body topWall;
    private Body bottomWall;

    /**
     * viewWidth/viewHeight hold the requested size, and currentWidth/currentHeight the size the
     * walls were last built for; updateWalls resizes when they differ.
     */
    private int viewWidth = 700;
    private int currentWidth = viewWidth;
    private int viewHeight = 700;
    private int currentHeight = viewHeight;

    public PhysicsScene(){
        bodies = new ArrayList();
        gravity = new Vector2();
        regionCache = new HashMap();
    }

    /**
     * Inverts both axes and scales them by gravityDamping: x=2, y=-9.8 with damping 0.5 stores
     * (-1, 4.9). Throws NullPointerException if config is not set yet.
     */
    public void setGravity(float x, float y){
        this.gravity.x = - x * config.gravityDamping;
        this.gravity.y = - y *  config.gravityDamping;
    }

    public void setGravity(float[] xy){
        setGravity(xy[0], xy[1]);
    }

    public void setViewSize(int width, int height){
        viewWidth = width;
        viewHeight = height;
    }

    // Creates the boundary walls on first use; when the view size changes,
    // resizes them and scatters the bodies to new random positions.
    private void updateWalls(){
        final float U = config.unit;

        // topWall doubles as the first-run flag. BodyDef defaults to a static body, and setAsBox
        // takes half extents. With unit 250 and a 700 px view, the left wall sits at x=-1.4 with
        // half-height 2.8, twice the view height.
        if(topWall  == null){
            BodyDef def = new BodyDef();
            def.position.set(new Vector2(-currentWidth / U / 2, 0 ));
            leftWall = world.createBody(def);
            PolygonShape shape = new PolygonShape();
            // With above bodies, the side walls take a half-height of twice ABOVE_WALL_DP, so they
            // reach past the above wall placed at ABOVE_WALL_DP.
            if(config.hasAboveBodies){
                shape.setAsBox(1 / U, 2 * GLUtils.ABOVE_WALL_DP / U);
            }else{
                shape.setAsBox(1 / U, currentHeight / U);
            }
            leftWall.createFixture( shape, 0.5f);
            // The fixture keeps its own copy of the shape, so the shape is disposed at once to
            // free its native memory.
            shape.dispose();
            if(config.hasAboveBodies){
                def = new BodyDef();
                def.position.set(new Vector2(0, GLUtils.ABOVE_WALL_DP / U));
                aboveWall = world.createBody(def);
                shape = new PolygonShape();
                shape.setAsBox(currentWidth / U, 1 / U);
                aboveWall.createFixture( shape, 0.5f);
                shape.dispose();
            }


            def = new BodyDef();
            def.position.set(new Vector2(currentWidth / U / 2, 0 ));
            rightWall = world.createBody(def);
            shape = new PolygonShape();
            if(config.hasAboveBodies){
                shape.setAsBox(1 / U, 2 * GLUtils.ABOVE_WALL_DP / U);
            }else{
                shape.setAsBox(1 / U, currentHeight / U);
            }
            rightWall.createFixture( shape, 0.5f);
            shape.dispose();

            def = new BodyDef();
            def.position.set(new Vector2(0, currentHeight / U / 2 ));
            topWall = world.createBody(def);
            shape = new PolygonShape();
            shape.setAsBox(currentWidth / U, 1 / U);
            topWall.createFixture( shape, 0.5f);
            shape.dispose();

            def = new BodyDef();
            def.position.set(new Vector2(0, -currentHeight / U / 2 ));
            bottomWall = world.createBody(def);
            shape = new PolygonShape();
            shape.setAsBox(currentWidth / U, 1 / U);
            bottomWall.createFixture( shape, 0.5f);
            shape.dispose();
        }
        // Also true on the first frame if setViewSize ran earlier, because the walls were just
        // built at the old size.
        if(viewWidth != currentWidth || viewHeight != currentHeight){
            currentWidth = viewWidth;
            currentHeight = viewHeight;

            // The existing fixture shapes are reset in place and the bodies moved, instead of
            // recreating the walls.
            if(aboveWall != null) {
                ((PolygonShape) aboveWall.getFixtureList().get(0).getShape()).setAsBox(currentWidth / U, 1 / U);
                aboveWall.setTransform(0, GLUtils.ABOVE_WALL_DP / U, 0);

            }

            ((PolygonShape)topWall.getFixtureList().get(0).getShape()).setAsBox(currentWidth / U, 1 / U);
            topWall.setTransform(0, currentHeight / U / 2, 0);

            ((PolygonShape)bottomWall.getFixtureList().get(0).getShape()).setAsBox(currentWidth / U, 1 / U);
            bottomWall.setTransform(0, -currentHeight / U / 2, 0);

            PolygonShape shape = (PolygonShape)leftWall.getFixtureList().get(0).getShape();
            if(config.hasAboveBodies){
                shape.setAsBox(1 / U, 2 * GLUtils.ABOVE_WALL_DP / U);
            }else{
                shape.setAsBox(1 / U, currentHeight / U);
            }


            leftWall.setTransform(-currentWidth / U / 2, 0, 0);




            shape = (PolygonShape)rightWall.getFixtureList().get(0).getShape();
            if(config.hasAboveBodies){
                shape.setAsBox(1 / U, 2 * GLUtils.ABOVE_WALL_DP / U);
            }else{
                shape.setAsBox(1 / U, currentHeight / U);
            }
            rightWall.setTransform(currentWidth / U / 2, 0, 0);

            Body body;
            BodyData data;
            // Every body is scattered anew so none is left outside the resized walls. Values are
            // divided by U because setTransform takes physics units.
            for(int i = 0 ; i < bodies.size(); i++){
                body = (Body) bodies.get(i);
                data = ((BodyData) body.getUserData());
                float x = (float) (-currentWidth / 2.0f + currentWidth * Math.random()) / U;
                float y = data.aboveBody? (float) (currentHeight / 2.0f + (GLUtils.ABOVE_WALL_DP - currentHeight / 2.0f) * Math.random()) / U
                                                                    : (float) (-currentHeight / 2.0f + currentHeight * Math.random()) / U;
                body.setTransform(x, y, 0);
            }
        }
    }

    private void dropBodyAtRandom(BodyData data){

        // Pixel coordinates, which createPhysicsBody divides by unit: width 700 and a random 0.25
        // give x = -350 + 175 = -175 px, or -0.7 at unit 250.
        float x = (float) (-currentWidth / 2.0f + currentWidth * Math.random());
        float y = data.aboveBody? (float) (currentHeight / 2.0f + (GLUtils.ABOVE_WALL_DP - currentHeight / 2.0f) * Math.random())
                                                            : (float) (-currentHeight / 2.0f + currentHeight * Math.random());

        createPhysicsBody(data, x, y);
    }

    private TextureRegion loadRegion(BodyData data){
        String key = data.textureKey;
        TextureRegion region = (TextureRegion) regionCache.get(key);
        if(region == null){
            BitmapTexture texture = createTexture(data.textureKey);
            region = atlas.getRegion(texture);
            regionCache.put(data.textureKey , region);
        }
        // Stored on the data so every body of this kind reaches the region through its user data.
        data.region = region;
        return region;
    }

    private void initWorld(){
        atlas = new TextureAtlas(1024, 512, 1, false);
        // One billboard per body, sized from the running bodyCount.
        spriteGroup = new ParticleGroupBase(config.bodyCount, true);
        spriteGroup.texture(atlas);
        // Starts with zero gravity; onDrawChildStart sets the real value before each step.
        world = new World(new Vector2(0, 0), false);
        addChild(spriteGroup);
        BodyData data;
        // Bodies are created here, but the walls appear only on the first frame, inside
        // updateWalls.
        for(int i = 0 ; i < config.bodyList.size(); i++){
            data = (BodyData) config.bodyList.get(i);
            loadRegion(data);
            for(int j = 0; j < data.count; j++){
                dropBodyAtRandom(data);
            }
        }
    }

    @Override public void onDrawChildStart(){
        // There is no world before a successful loadScene or after destroy.
        if(world == null){
            return;
        }

        updateWalls();

        world.setGravity(gravity);
        // Fixed step of one sixtieth of a second whatever the real frame time, with 10 velocity
        // and 10 position iterations.
        world.step(0.01666666666f,
                10, 10);
        syncSprites();
    }


    /**
     * Takes a position and size in pixels and an angle in degrees, as syncSprites converts them.
     */
    private void applySpriteTransform(Billboard s, BodyData d, float x, float y, float width, float height, float angle){
        s.setX(x);
        s.setY(y);
        s.setRotation(angle);
        s.setWidth(width);
        s.setHeight(height);
        // A texture larger than the atlas gets no region.
        if(d.region != null){
            s.setUvBottomLeft(d.region.uvBottomLeft.x, d.region.uvBottomLeft.y);
            s.setUvTopLeft(d.region.uvTopLeft.x, d.region.uvTopLeft.y);
            s.setUvTopRight(d.region.uvTopRight.x, d.region.uvTopRight.y);
            s.setUvBottomRight(d.region.uvBottomRight.x, d.region.uvBottomRight.y);
        }
    }

    private void createPhysicsBody(BodyData data, float x, float y){
        float U = config.unit;
        Shape shape = null;
        // Box2D boxes take half extents: a 100 px wide box at unit 250 gets half-width 0.2.
        if(data.shapeType == BodyData.SHAPE_BOX){
            shape = new PolygonShape();
            ((PolygonShape) shape).setAsBox(data.width / U / 2, data.height / U / 2);
        }else if(data.shapeType == BodyData.SHAPE_CIRCLE){
            shape = new CircleShape();
            ((CircleShape) shape).setRadius(data.radius / U);
        }
        // Only the two known shape types create a body; any other type adds nothing to bodies.
        if(shape != null){
            BodyDef bodyDef = new BodyDef();
            bodyDef.type = BodyDef.BodyType.DynamicBody;
            bodyDef.linearVelocity.set(10,10);
            bodyDef.position.set(new Vector2(x / U, y/ U));
            Body body = world.createBody(bodyDef);
            body.setFixedRotation(false);
            FixtureDef fixtureDef = new FixtureDef();
            fixtureDef.shape = shape;
            fixtureDef.density = 1.5f;
            fixtureDef.friction = 0.3f;
            fixtureDef.restitution = 0.5f;
            body.createFixture(fixtureDef);
            // User data links the body back to its BodyData, where syncSprites and updateWalls
            // read size and aboveBody.
            body.setUserData(data);
            shape.dispose();
            bodies.add(body);
        }


    }

    /**
     * Expects "unit", "gravityDamping" and "bodys", with "aboveBodys" optional. Errors are printed
     * and swallowed. config is assigned only after parsing succeeds, so a parsing error leaves the
     * previous config in place.
     */
    public void loadScene(String scene){
        try {
            JSONObject object = new JSONObject(scene);
            BodyConfig config = new BodyConfig();
            config.unit = (float) object.getDouble("unit");
            config.gravityDamping = (float) object.getDouble("gravityDamping");
            parseBodies(object.getJSONArray("bodys"), config, false);
            if(object.has("aboveBodys")) {
                parseBodies(object.getJSONArray("aboveBodys"), config, true);
                config.hasAboveBodies = true;
            }
            this.config = config;
            initWorld();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * "circle" reads radius, and "polygon" reads width and height and becomes an axis-aligned box;
     * other shapes are skipped. Sizes go through DimensionParser, so they may carry dp or px.
     */
    private void parseBodies(JSONArray array, BodyConfig config, boolean aboveBody) throws JSONException{
        BodyData data;
        for(int i = 0 ; i < array.length(); i++){
            JSONObject obj = array.getJSONObject(i);
            String type = obj.getString("shape");
            data = null;
            if(type.equals("circle")){
                int count = obj.getInt("count");
                float r= DimensionParser.parseDimension(obj.getString("radius"));
                String texture = obj.getString("texture");
                data = config.addCircleBody(count, r, texture);
            }else if(type.equals("polygon")){
                float w= DimensionParser.parseDimension(obj.getString("width"));
                float h= DimensionParser.parseDimension(obj.getString("height"));
                int count = obj.getInt("count");
                String texture = obj.getString("texture");
                data = config.addRectBody(count, w, h, texture);
            }

            if(aboveBody && data != null){
                data.aboveBody = true;
            }
        }
    }

    public abstract Bitmap loadBitmap(String path);

    /**
     * The texture's size comes from this first load; the provider reloads by the same key if the
     * bitmap is recycled later.
     */
    private BitmapTexture createTexture(String key){
        Bitmap bitmap = loadBitmap(key);
        BitmapTexture texture = new BitmapTexture(new ReloadingBitmapProvider(this, bitmap, key));
        texture.setHeight(bitmap.getHeight());
        texture.setWidth(bitmap.getWidth());
        return texture;
    }

    private void syncSprites(){
        Body body;
        BodyData data;
        Billboard spirte;
        float U = config.unit;
        // Multiplies by unit to get back to pixels and converts Box2D radians to degrees.
        for(int i = 0; i < bodies.size(); i++){
            body = (Body) bodies.get(i);
            data = ((BodyData) body.getUserData());
            float w = data.width;
            float h = data.height;
            spirte = spriteGroup.getBillboard(i);
            applySpriteTransform(spirte, data, body.getPosition().x * U, body.getPosition().y * U, w, h,(float) Math.toDegrees(body.getAngle()));
        }
    }

    @Override
    public void destroy(){
        // Disposing frees the native world. Clearing bodies drops handles into it, and the null
        // world makes onDrawChildStart return early.
        if(world != null){
            world.dispose();
            world = null;
        }
        bodies.clear();
    }
}
