/*
 * Mutable per-object render state: bounds, visibility, rotation angles, alpha, zoom, tilt, spin,
 * base position, speed and flags, plus the scene size shared by all.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

public class SceneState{
	 /**
	  * Allocated per instance, so bounds is non-null after construction.
	  */
	 public RenderBounds bounds = new RenderBounds();
	
	public boolean visible;

	public int activeLayer = 0;

	public float angleX;
	public float angleY;
	public float angleZ;


	public float alpha;
	
	public float zoom;

	public float tilt;

	public float spin;

	float baseY;
	float baseX;

	public float speedX;
	public float speedY;

	public float offsetX;
	public boolean animating;
	public static final int STATE_IDLE = 0;
	public static final int STATE_ACTIVE = 1;
	public static final int STATE_PAUSED = 2;
	public static final int STATE_DONE = 3;
	/**
	 * The scene size that widgets sized -1 follow, set by Scene.onSizeChanged; static, so shared by
	 * every SceneState instance.
	 */
	public static int sceneHeight = 0;

	public static int sceneWidth = 0;

	public boolean paused = false;
	public boolean ready = false;

}
