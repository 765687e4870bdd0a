/*
 * Displays a sprite atlas read from a theme JSON file and drives it from device orientation. The
 * constructor loads the atlas, makes it the node, then registers a WipeMatrixListener with the
 * engine's sensor dispatcher. render and handle only defer to the superclass.
 */
package com.zendetor.emitter;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.cmcm.gl.engine.c3dengine.GLEngineBase;
import com.cmcm.gl.engine.c3dengine.sprite.SpriteAtlas;
import com.zendetor.engine.core.EffectContext;

import java.util.List;

import theme_engine.script.CommandParser.ParameterObject;

public class SensorBinder extends TexturedElement {
	
	SpriteAtlas sensorListener;
	
	public SensorBinder(EffectContext context, String resFilePath){
		super(context);	
		sensorListener = loadAtlas(context, resFilePath);
		// The node is set before the sensor is registered, so the listener is created after the
		// atlas is in place.
		setNode(sensorListener);
		registerSensor();
	}
	
	// Prefers the rotation vector sensor and falls back to gravity.
	private void registerSensor() {
		SensorManager mSensorManager = (SensorManager) GLEngineBase.getAppContext().getSystemService(Context.SENSOR_SERVICE);
		List<Sensor> sensorList = mSensorManager.getSensorList(Sensor.TYPE_ALL);
		
		// Gravity is used unless the device lists a rotation vector sensor; whether a gravity
		// sensor exists is not checked.
		int sensorType = Sensor.TYPE_GRAVITY;
		for (int i = 0; i < sensorList.size(); i++) {
    		if (sensorList.get(i).getType() == Sensor.TYPE_ROTATION_VECTOR) {
    			sensorType = Sensor.TYPE_ROTATION_VECTOR;
    			break;
    		}
    	}
		
		WipeMatrixListener sl = new WipeMatrixListener(this, sensorType);
		engine.getSensorDispatcher().register(sl, sensorType);
	}
	
	private SpriteAtlas loadAtlas(EffectContext context, String resFilePath) {
		SpriteAtlas atlas = new ResourceBitmapLoader(this);
        // A read or parse failure is only printed. The atlas is still returned and set as the
        // node, left without the JSON data.
        try {
            atlas.loadFromJson(context.getTheme().readFile(resFilePath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return atlas;
	}
	
	
	@Override
    public void render() {
		super.render();
	}
	
	@Override
	public ParameterObject handle(String cmd, ParameterObject... params) {
		return super.handle(cmd, params);
	}

}
