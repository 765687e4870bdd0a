/*
 * Wraps a CameraNode as a script-controlled element. fromConfig reads optional string settings
 * from a map, fills in defaults, builds the node and wraps it. handle turns script command names
 * into calls on the node held in the shared camera field. Every command, matched or not, is then
 * passed on to the superclass, so the base element also sees camera commands.
 */
package com.zendetor.emitter;

import android.hardware.Camera;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.zendetor.engine.core.EffectContext;
import com.zendetor.theme.engine.emitter.objects.CameraNode;

import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

public class CameraController extends TexturedElement {

	public static final String KEY_MAX_FPS = "maxFPS";
    public static final String KEY_PREVIEW_WIDTH = "previewWidth";
    public static final String KEY_PREVIEW_HEIGHT = "previewHeight";
    public static final String KEY_IS_FRONT_CAMERA = "isFrontCamera";
    public static final String KEY_COLOR_EFFECT = "colorEffect";
    private final CameraNode camera;
    
    public final static String KEY_PAUSE_CAMERA = "pauseCamera";
    public final static String KEY_RESUME_CAMERA = "resumeCamera";
    public final static String KEY_SWITCH_TO_FRONT_CAMERA = "switchtoFrontCamera";
    public final static String KEY_SWITCH_TO_BACK_CAMERA = "switchtoBackCamera";
    public final static String KEY_ROTATE_CAMERA = "rotateCamera";
    public static final String KEY_SET_COLOR_EFFECT = "setColorEffect";
    public static final String KEY_TAKE_PICTURE = "takePicture";

    public CameraController(EffectContext context, SceneNode cameraNode) {
        super(context, cameraNode);
        // A node that is not a CameraNode throws ClassCastException here; a null node leaves
        // camera null, which handle checks before each call.
        this.camera = (CameraNode) cameraNode;
    }

    public static CameraController fromConfig(final Map map, final EffectContext context) 
    {
    	// Each value must be a String, because it is cast and then parsed. An empty map gives a
    	// 1080x1920 preview, the back camera, 60 fps and EFFECT_NONE. A non-numeric size or fps
    	// throws NumberFormatException.
    	int previewWidth = map.containsKey(KEY_PREVIEW_WIDTH) ? Integer.parseInt((String) map.get(KEY_PREVIEW_WIDTH)) : 1080;
        int previewHeight = map.containsKey(KEY_PREVIEW_HEIGHT) ? Integer.parseInt((String) map.get(KEY_PREVIEW_HEIGHT)) : 1920;
        boolean isFrontCamera = map.containsKey(KEY_IS_FRONT_CAMERA) ? Boolean.parseBoolean((String) map.get(KEY_IS_FRONT_CAMERA)) : false;
        int maxFps = map.containsKey(KEY_MAX_FPS) ?  Integer.parseInt((String) map.get(KEY_MAX_FPS)) : 60;
        String colorEffect = map.containsKey(KEY_COLOR_EFFECT) ?  (String) map.get(KEY_COLOR_EFFECT) :Camera.Parameters.EFFECT_NONE; 
        CameraNode cameraNode = new CameraNode(previewWidth, previewHeight, false, isFrontCamera, maxFps, colorEffect);
        return new CameraController(context, cameraNode);
    }
    
    /**
     * Matching is by exact, case-sensitive string. The switch-camera commands are spelled
     * "switchto..." in lower case. No branch returns early, so the superclass result is always
     * what the script gets back.
     */
    @Override
    public ParameterObject handle(String cmd, ParameterObject... params) 
    {
        if (KEY_PAUSE_CAMERA.equals(cmd)) 
        {
            if (camera != null) 
            {
                camera.pause();
            }
        } 
        else if (KEY_RESUME_CAMERA.equals(cmd))
        {
            if (camera != null) 
            {
            	camera.resume();
            }
        }
        else if (KEY_SWITCH_TO_FRONT_CAMERA.equals(cmd))
        {
            if (camera != null) 
            {
            	// Changing the facing or the color effect is always followed by resume(), unlike
            	// pause, rotate and takePicture.
            	camera.setFrontCamera(true);
                camera.resume();
            }
        }
        else if (KEY_SWITCH_TO_BACK_CAMERA.equals(cmd))
        {
            if (camera != null) 
            {
            	camera.setFrontCamera(false);
            	camera.resume();
            }
        } 
        else if (KEY_ROTATE_CAMERA.equals(cmd)) 
        {
            if (camera != null) 
            {
            	camera.rotate();
            }
        } 
        else if (KEY_SET_COLOR_EFFECT.equals(cmd)) 
        {
            if (camera != null) 
            {
            	// Needs at least one argument; an empty params array throws
            	// ArrayIndexOutOfBoundsException before the camera is touched.
            	camera.setColorEffect(params[0].mSValue);
            	camera.resume();
            }
        }
        else if (KEY_TAKE_PICTURE.equals(cmd)) 
        {
            if (camera != null) 
            {
            	camera.takePicture();
            }
        }
        return super.handle(cmd, params);
    }
}
