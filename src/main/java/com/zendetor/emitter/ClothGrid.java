/*
 * Drives a cloth simulation on a flat grid mesh. The constructor builds the mesh, a ClothRenderer
 * and ClothPhysics, then pins one side. Forces are either fixed values or fresh random samples:
 * onPrepare draws from any active RandomRange before the base preparation. handle maps script
 * commands onto the setters. Setting a fixed force resets that axis's range, so the two modes
 * never run together.
 */
package com.zendetor.emitter;

import com.cmcm.gl.engine.c3dengine.effects.cloth.ClothRenderer;
import com.cmcm.gl.engine.c3dengine.effects.cloth.physics.ClothPhysics;
import com.cmcm.gl.engine.c3dengine.effects.cloth.point.ClothPoint;
import com.cmcm.gl.engine.c3dengine.objects.Shape2;
import com.zendetor.engine.core.EffectContext;

import java.util.ArrayList;

import theme_engine.script.CommandParser.ParameterObject;

public class ClothGrid extends TexturedElement {
	
	public final static String DIRECTION_RIGHT = "right";
	public final static String DIRECTION_LEFT = "left";
	public final static String DIRECTION_TOP = "top";
	public final static String DIRECTION_BOTTOM = "bottom";
	public final static String KEY_LOCK_DIRECTION = "lockDirection";
	public final static String KEY_RIGIDITY = "rigidity";
	public final static String KEY_FRICTION = "friction";
	public final static String KEY_FORCE_X = "forceX";
	public final static String KEY_FORCE_Y = "forceY";
	public final static String KEY_FORCE_Z = "forceZ";
	public final static String KEY_FORCE_RANGE_X = "forceRangeX";
	public final static String KEY_FORCE_RANGE_Y = "forceRangeY";
	public final static String KEY_FORCE_RANGE_Z = "forceRangeZ";
	
	/**
	 * Each axis range becomes active through setRange and inactive through reset, called by the
	 * matching fixed-force setter.
	 */
	private RandomRange forceRangeXAccumulator = new RandomRange(this);
	private RandomRange forceRangeYAccumulator = new RandomRange(this);
	private RandomRange forceRangeZAccumulator = new RandomRange(this);
	
	private Shape2 clothMesh;
	ClothRenderer clothRenderer;
    private ClothPhysics clothPhysics;
    private ClothPoint leftBoundPoint;
    private ClothPoint rightBoundPoint;
    private int gridCols, gridRows;
    
    public ClothGrid(EffectContext context, float width, float height, int size) {
        super(context, null);
        // Float width divided by cell size, then truncated: width 300, height 200 and size 64 give
        // 4 columns and 3 rows.
        gridCols = (int)(width / size);
        gridRows = (int)(height / size);
        clothMesh = new ScalableShape(this, width, height, gridCols, gridRows);
        clothMesh.useVBO(false);
        clothMesh.doubleSidedEnabled(true);
        clothRenderer = new ClothRenderer(clothMesh);
        clothPhysics = new ClothPhysics(0.7f, 2.F);
        clothPhysics.setForceX(0.1F);
        // Physics must be attached before setLockDirection, which reads the physics point list.
        clothRenderer.setPhysics(clothPhysics);
        setNode(clothMesh);
        setLockDirection("left");
    }

    public void setForceRangeX(float min, float max) {
        forceRangeXAccumulator.setRange(min, max);
    }

    // Frees the previously pinned points, then pins the two corner points of the given side.
    public void setLockDirection(String direction) {
        // Old pins are released first, so only the two newly chosen points stay fixed.
        if (rightBoundPoint != null) {
            rightBoundPoint.movableX = true;
            rightBoundPoint.movableY = true;
            rightBoundPoint.movableZ = true;
        }
        
        if (leftBoundPoint != null) {
            leftBoundPoint.movableX = true;
            leftBoundPoint.movableY = true;
            leftBoundPoint.movableZ = true;
        }
        // Indices assume gridCols + 1 points per row. With 4 columns and 3 rows, "left" pins
        // points 4 and 19, "top" 19 and 15, "right" 15 and 0, "bottom" 0 and 4. An unrecognised
        // direction leaves both at 0, so only point 0 is pinned.
        int leftBound = 0, rightBound = 0;
        if (direction.equals(DIRECTION_LEFT)) {
            rightBound = gridCols + (gridRows) * (gridCols + 1);
            leftBound = gridCols;
        } else if (direction.equals(DIRECTION_TOP)) {
        	rightBound = (gridRows) * (gridCols + 1);
        	leftBound = gridCols + rightBound;
        } else if (direction.equals(DIRECTION_RIGHT)) {
        	rightBound = (gridRows) * (gridCols + 1);
        	leftBound = 0;
        } else if (direction.equals(DIRECTION_BOTTOM)) {
        	rightBound = 0;
        	leftBound = gridCols;
        } 

        ArrayList<ClothPoint> clothPoints = clothPhysics.getPoints();
        rightBoundPoint = clothPoints.get(rightBound);
        rightBoundPoint.movableX = false;
        rightBoundPoint.movableY = false;
        rightBoundPoint.movableZ = false;
        leftBoundPoint = clothPoints.get(leftBound);
        leftBoundPoint.movableX = false;
        leftBoundPoint.movableY = false;
        leftBoundPoint.movableZ = false;
    }

    @Override
    public void onPrepare() {
        // Each active range overwrites the force with a new sample every prepare, before the base
        // preparation runs.
        if (forceRangeXAccumulator.isActive()) {
            clothPhysics.setForceX(forceRangeXAccumulator.nextValue());
        }
        if (forceRangeYAccumulator.isActive()) {
            clothPhysics.setForceY(forceRangeYAccumulator.nextValue());
        }
        if (forceRangeZAccumulator.isActive()) {
            clothPhysics.setForceZ(forceRangeZAccumulator.nextValue());
        }
        
        super.onPrepare();
    }

    public void setFriction(float friction) {
        clothPhysics.setFriction(friction);
    }

    public void setForceRangeY(float min, float max) {
        forceRangeYAccumulator.setRange(min, max);
    }

    @Override
    public ParameterObject handle(String cmd, ParameterObject... params) {
        // Range commands read two arguments (min, max); the rest read one. Every command still
        // reaches the superclass.
        if (KEY_LOCK_DIRECTION.equals(cmd)) {
            setLockDirection(params[0].mSValue);
        } else if (KEY_RIGIDITY.equals(cmd)) {
            setRigidity(params[0].mFValue);
        } else if (KEY_FRICTION.equals(cmd)) {
            setFriction(params[0].mFValue);
        } else if (KEY_FORCE_X.equals(cmd)) {
            setForceX(params[0].mFValue);
        } else if (KEY_FORCE_Y.equals(cmd)) {
            setForceY(params[0].mFValue);
        } else if (KEY_FORCE_Z.equals(cmd)) {
            setForceZ(params[0].mFValue);
        } else if (KEY_FORCE_RANGE_X.equals(cmd)) {
            setForceRangeX(params[0].mFValue, params[1].mFValue);
        } else if (KEY_FORCE_RANGE_Y.equals(cmd)) {
            setForceRangeY(params[0].mFValue, params[1].mFValue);
        } else if (KEY_FORCE_RANGE_Z.equals(cmd)) {
            setForceRangeZ(params[0].mFValue, params[1].mFValue);
        }
        return super.handle(cmd, params);
    }

    public void setRigidity(float rigidity) {
        clothPhysics.setRigidity(rigidity);
    }

    public void setForceX(float x) {
        clothPhysics.setForceX(x);
        forceRangeXAccumulator.reset();
    }

    public void setForceRangeZ(float min, float max) {
        forceRangeZAccumulator.setRange(min, max);
    }
    
    public void setForceY(float y) {
        clothPhysics.setForceY(y);
        forceRangeYAccumulator.reset();
    }
    
    public void setForceZ(float z) {
        clothPhysics.setForceZ(z);
        forceRangeZAccumulator.reset();
    }
}
