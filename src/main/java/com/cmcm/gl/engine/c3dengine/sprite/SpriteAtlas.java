/*
 * Builds layered image sprites from JSON and shifts them by device tilt. loadFromJson parses the
 * "images" array into ImageInfo records and adds one ImageSprite child per record. Subclasses
 * supply loadBitmap for the sprites' textures. Sensor readings reach a TiltSensor through
 * onSensorChanged, and prepare moves the children by its eased offset.
 */
package com.cmcm.gl.engine.c3dengine.sprite;

import android.graphics.Bitmap;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.c3dengine.objects.TexturePreparer;
import com.cmcm.gl.engine.c3dengine.physics.bodies.DimensionParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SpriteAtlas extends SceneNode {
    private ImageList images;
    private TiltSensor tiltSensor = new TiltSensor();

    private void addSprites() {
        for (int i = 0; i < images.images.size(); ++i) {
            ImageInfo image = (ImageInfo) images.images.get(i);
            ImageSprite sprite = new ImageSprite(this, image);
            addChild(sprite);
        }
    }

    /**
     * Every entry needs texture, width and height strings; a missing key throws, and loadFromJson
     * then drops the partial list.
     */
    private void parseImages(JSONArray imageArray, ImageList images) throws JSONException {
        for (int i = 0; i < imageArray.length(); ++i) {
            JSONObject imageJson = imageArray.getJSONObject(i);
            ImageInfo image = new ImageInfo();
            image.texture = imageJson.getString("texture");
            image.width = DimensionParser.parseDimension(imageJson.getString("width"));
            image.height = DimensionParser.parseDimension(imageJson.getString("height"));
            // Without an offset key the coefficient stays 0, so that sprite ignores tilt.
            if (imageJson.has("offset")) {
                image.offset = DimensionParser.parseDimension(imageJson.getString("offset"));
            }
            images.images.add(image);
        }
    }

    @Override
    public void prepare(TexturePreparer texturePreparer) {
        super.prepare(texturePreparer);
        // Skipped until a load succeeds, since images is set only then.
        if(images!=null) {
            float[] offset = tiltSensor.update();
            float x = offset[0];
            float y = offset[1];
            // Each child is cast to ImageSprite; a child of another type throws
            // ClassCastException.
            for (int i = 0; i < numChildren(); i++) {
                ImageSprite imageSprite = (ImageSprite) getChildAt(i);
                float coefficient = imageSprite.getInfo().offset;
                // Example: coefficient 20 with tilt (0.1, -0.05) places the sprite at (2, -1).
                imageSprite.position().x = coefficient * x;
                imageSprite.position().y = coefficient * y;
            }
        }
    }

    public abstract Bitmap loadBitmap(String path);

    public void loadFromJson(String json) {
        try {
            JSONObject jObj = new JSONObject(json);

            ImageList images = new ImageList();
            parseImages(jObj.getJSONArray("images"), images);

            this.images = images;
            addSprites();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSensorChanged(float[] values, int type) {
        tiltSensor.onSensorChanged(values, type);
    }
}
