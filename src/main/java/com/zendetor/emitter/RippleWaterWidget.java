/*
 * A water-ripple surface that renders into an off-screen frame buffer and then samples that buffer
 * as its own texture. prepareFrame sizes the mesh and the buffer to the scene, binds the buffer,
 * turns off the stencil test, and swaps in an identity projection and the base view, saving the
 * previous values in fields. onPrepare restores those values, unbinds the buffer and points the
 * texture at the buffer's target. Ripples come from the triggerWater signal or from touches routed
 * through a TouchDelegate added in load. In tick mode the widget registers as its parent's
 * listener.
 */
package com.zendetor.emitter;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.cmcm.gl.engine.c3dengine.widget.RippleWaterRectangle;
import com.cmcm.gl.engine.cache.CacheItem;
import com.cmcm.gl.engine.cache.FrameBufferManager;
import com.cmcm.gl.engine.matrix.MatrixState;
import com.cmcm.gl.engine.resource.Texture;
import com.zendetor.engine.core.EffectContext;
import com.galvoro.u2c8u2c8.u2c8u2c8.themeutil.SceneState;

import java.util.Map;

import theme_engine.script.CommandParser.ParameterObject;

public class RippleWaterWidget extends TexturedElement implements RippleWaterListener {

	 public static final String TICK = "tick";
	 public static final String DISPLACEMENT = "displacement";
	 public static final int MODE_SIZED = 0;
	 public static final String ON_TOUCH = "onTouch";
	 public static final String TRIGGER_WATER = "triggerWater";
	 public static final String DAMPING = "damping";
	 public static final int MODE_TICK = 1;

	/**
	 * This initialiser runs after the superclass constructor has stored the node, so it picks up
	 * the RippleWaterRectangle passed to super.
	 */
	private RippleWaterRectangle rectangle = (RippleWaterRectangle) getNode();
	private Texture texture;
	private int mode = MODE_TICK;

	public RippleWaterWidget(EffectContext context) {
		super(context,new RippleWaterRectangle());

		mode = MODE_TICK;

		// The texture is created only in tick mode. onPrepare later sets its id to the frame
		// buffer's texture id.
		texture = new Texture(0);

		rectangle.setTexture(texture);
	}

	private CacheItem frameBuffer;

	private void releaseBuffer() {
		if (frameBuffer != null) {
			frameBuffer.release();
			frameBuffer = null;
		}
	}

	/**
	 * Records whether the stencil test was on before prepareFrame, so onPrepare turns it back on
	 * only in that case.
	 */
	private boolean blendWasEnabled;
	/**
	 * The saved projection and view matrices let onPrepare undo the changes made in prepareFrame.
	 * viewport receives x, y, width and height.
	 */
	private float[] savedProjection = new float[16];
	private float[] savedModelView = new float[16];
	private int[] viewport = new int[4];


	public RippleWaterWidget(EffectContext context, float width, float height) {
		super(context,new RippleWaterRectangle());

		mode = MODE_SIZED;
		rectangle.setSize(width, height);
	}

	/**
	 * Missing keys leave the defaults in place. Present values are parsed with Float.valueOf,
	 * which throws NumberFormatException on non-numeric text.
	 */
	public static RippleWaterWidget applyParams(Map<String, String> params,
			RippleWaterWidget o) {
		TexturedElement.applyParams(params, o);
		
		if (params.containsKey(DAMPING)) {
			o.setDamping(Float.valueOf(params.get(DAMPING)));
		}
		if (params.containsKey(DISPLACEMENT)) {
			o.setDisplacement(Float.valueOf(params.get(DISPLACEMENT)));
		}
		if (params.containsKey(TICK)) {
			o.setTick(Float.valueOf(params.get(TICK)));
		}
		
		return o;
	}

	@Override
	public void onPrepare() {
		// Without an earlier prepareFrame there is nothing to restore.
		if (frameBuffer == null) return;
		System.arraycopy(savedProjection, 0, MatrixState.matrixStack, MatrixState.stackOffset, 16);
		System.arraycopy(savedModelView, 0, MatrixState.viewMatrix, 0, 16);
		FrameBufferManager.unbindFrameBuffer();
		if (blendWasEnabled) {
			GLES20.glEnable(GLES20.GL_STENCIL_TEST);
		}

		// Hands the rendered buffer to the mesh as its texture.
		texture.setId(frameBuffer.getTarget().getTextureId());
		
	}

	@Override
	public void prepareFrame() {
		rectangle.setSize(SceneState.sceneWidth, SceneState.sceneHeight);

		int width = (int) rectangle.width();
		int height = (int) rectangle.height();
		// The buffer is allocated once and only reallocated when the scene size changes, for
		// example from 1080x1920 to 1920x1080.
		if (frameBuffer == null) {
			frameBuffer = new CacheItem();
			frameBuffer.setSize(width, height);
		} else if (frameBuffer.getWidth() != width
				|| frameBuffer.getHeight() != height) {
			frameBuffer.release();
			frameBuffer.setSize(width, height);
		}
		frameBuffer.updateStamp();
		frameBuffer.prepare();
		// draw into the off-screen buffer with an identity matrix and the base view
		FrameBufferManager.bindForDraw(frameBuffer.getTarget());

		blendWasEnabled = GLES20.glIsEnabled(GLES20.GL_STENCIL_TEST);
		if (blendWasEnabled) {
			GLES20.glDisable(GLES20.GL_STENCIL_TEST);
		}

		System.arraycopy(MatrixState.matrixStack, MatrixState.stackOffset, savedProjection, 0, 16);
		Matrix.setIdentityM(MatrixState.matrixStack, MatrixState.stackOffset);

		System.arraycopy(MatrixState.viewMatrix, 0, savedModelView, 0, 16);
		System.arraycopy(MatrixState.baseViewMatrix, 0, MatrixState.viewMatrix, 0, 16);

		GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);

		// Shifts the projection vertically by half the difference between the mesh height and the
		// viewport height. Heights of 1920 and 1080 give 960 - 540 = 420; equal heights give no
		// shift.
		Matrix.translateM(MatrixState.matrixStack, MatrixState.stackOffset, 0, rectangle.height() / 2.0f - viewport[3] / 2.0f, 0.0f);
	}

	public void setDisplacement(float f) {
		rectangle.setDisplacement(f);
	}

	public void triggerWater(float x, float y) {

		float trueX = x;
		// Input uses a centre origin with y pointing up. In a 1080x1920 scene, (0, 100) maps to
		// (540, 860).
		float trueY = -y;

		   trueX += SceneState.sceneWidth / 2.0f;
		   trueY += SceneState.sceneHeight / 2.0f;

		// map centre-origin, y-up coordinates onto the mesh
		rectangle.touch( trueX, trueY );
	}

	@Override
	public ParameterObject handle(String signal, ParameterObject... params) {
		if (TRIGGER_WATER.equals(signal)) {
			// The coordinates are truncated to whole units before mapping.
			int x = (int) params[0].mFValue;
			int y = (int) params[1].mFValue;
			triggerWater(x, y);
		} else {
			return super.handle(signal, params);
		}
		// triggerWater is consumed here and is not forwarded to the superclass.
		return null;
	}

	public void setDamping(float f) {
		rectangle.setDamping(f);
	}

	@Override
	public void setParent(SceneGroup parent) {
		super.setParent(parent);
		// Sized widgets never register as their parent's listener.
		if (mode == MODE_TICK && parent != null) {
			parent.setListener(this);
		}
	}

	@Override
	public void load(String path) {
		super.load(path);
		
		TouchDelegate delegate = new TouchDelegate(this);
		// Touch registration happens on load, so a widget that is never loaded never receives
		// touches.
		engine.getTouchManager().addTouchListener(hook(delegate));
	}

	public void setTick(float f) {
		rectangle.setTick(f);
	}

	@Override
	public void onDestroy() {
		// Frees the off-screen buffer allocated in prepareFrame.
		releaseBuffer();
	}

}
