/*
 * Moves a node around a sphere of the given radius. step() adds the per-axis speeds to two
 * accumulated angles. onPrepare rotates the vector (0, 0, radius) by those angles and hands the
 * result, with the angles, to the GestureListener node. Script commands change radius, speeds and
 * offset, or advance one step.
 */
package com.zendetor.emitter;

import com.cmcm.gl.engine.math.Vector3;
import com.zendetor.engine.core.EffectContext;

import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

public class CircleMotion extends TexturedElement
{
	public final static String KEY_RADIUS        = "radius";
	public final static String KEY_STEP          = "step";
	public final static String KEY_ANGLE_OFFSET  = "angleOffset";
	public final static String KEY_SPEED_X       = "speedX";
	public final static String KEY_SPEED_Z       = "speedZ";

	private float radius;
	
	/**
	 * These defaults are used as raw radians. The setters convert from degrees, so setSpeedX(90)
	 * stores about 1.5708.
	 */
	public double speedX = 10;
	public double speedZ = 10;
	private double angleX;
	private double angleZ;
	private double DEG_TO_RAD = Math.PI/180;
	private Vector3 tempTransform = new Vector3();
	
	public CircleMotion(EffectContext pool, float radius, final String name) 
	{
		super(pool, new GestureListener());
		setName(name);
		this.radius = radius;
	}
	
    public static CircleMotion configure(final Map map, final CircleMotion circleMotion) 
    {
        if (circleMotion != null && map != null) 
        {
            SceneObject.applyProperties(map, circleMotion);
        }
        return circleMotion;
    }
    
	@Override
	public void onPrepare() 
	{
		// Starts from a point on the z axis and rotates about X first, then Z. Swapping the two
		// rotations gives a different position.
		tempTransform.x = 0;
		tempTransform.y = 0;
		tempTransform.z = radius;
		tempTransform.rotateX((float) angleX);
        tempTransform.rotateZ((float) angleZ);
		((GestureListener)getNode()).updatePosition(tempTransform, angleX, angleZ);
	}
	
	public void setSpeedZ(float speedZ) 
	{
		this.speedZ = speedZ * DEG_TO_RAD;
	}
	
	/**
	 * onPrepare only reads the angles; without step() calls the node stays put.
	 */
	public void step()
	{
		angleX += speedX;
		angleZ += speedZ;
	}
	
	@Override
    public ParameterObject handle(final String event, final ParameterObject... arguments) 
    {
        // Each value command reads arguments[0].mFValue, so it needs one argument. All events are
        // then forwarded to the superclass.
        if (KEY_RADIUS.equals(event)) 
        {
            setRadius(arguments[0].mFValue);
        } 
        else if (KEY_STEP.equals(event)) 
        {
            step();
        } 
        else if (KEY_ANGLE_OFFSET.equals(event)) 
        {
            setAngleOffset(arguments[0].mFValue);
        } 
        else if (KEY_SPEED_X.equals(event)) 
        {
            setSpeedX(arguments[0].mFValue);
        } 
        else if (KEY_SPEED_Z.equals(event)) 
        {
            setSpeedZ(arguments[0].mFValue);
        } 
        return super.handle(event, arguments);
    }
	
	public void setSpeedX(float speedX) 
	{
		this.speedX = speedX * DEG_TO_RAD;
	}
	
	public void setAngleOffset(float angleOffset) 
	{
		 // Both angles come from offset times speedZ. With speedZ set from 10 degrees (about
		 // 0.1745) and an offset of 2, each angle becomes about 0.349.
		 angleX = (float) (angleOffset * speedZ);
         angleZ = (float) (angleOffset * speedZ);
	}
	
	public void setRadius(float r) 
	{
		this.radius = r;
	}

}
