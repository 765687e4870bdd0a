/*
 * A frame layout that hosts one 3D scene node in an Object3dContainer and renders it through a
 * DrawCommander that onDraw hands to a GLES20 recording canvas. Each draw syncs the container to
 * the drawn size, reports size changes to the content, and rebuilds a shared matrix that offsets
 * the scene toward the view's rectangle before dispatching the draw. Lifecycle and paging calls
 * are forwarded to the content only when it implements IObject3dView. Touches are routed to the
 * node hit on press, both through a platform GestureDetector and directly for moves, releases and
 * cancels.
 */
package com.cmcm.gl.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.cmcm.gl.engine.c3dengine.objects.Object3dContainer;
import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.c3dengine.objects.ViewInvalidator;
import com.cmcm.gl.engine.c3dengine.utils.BitmapDecoder;
import com.cmcm.gl.engine.command.info.DrawInfo;
import com.cmcm.gl.engine.command.DrawCommander;
import com.cmcm.gl.engine.common.ShapeNode;
import com.cmcm.gl.engine.util.Projection;
import com.cmcm.gl.engine.util.RenderState;
import com.cmcm.gl.view.GLES20RecordingCanvas;

public class GLObject3dView extends GLFrameLayout implements ViewInvalidator {
	public static final int GRAVITY_CENTER = 1;
	public static final int GRAVITY_DEFAULT = 0;

	int mGravity;

	float[] mScreenCoordinate;
	/**
	 * Static scratch matrices shared by every instance, so draw passes of different views must not
	 * run at once.
	 */
	static float[] sM00;
	static float[] sM01;
	static float[] sM02 = new float[16];
	/**
	 * Filled from GL_VIEWPORT at the start of each visible draw; only width (index 2) and height
	 * (index 3) are used.
	 */
	static int[] sViewPort = { 0, 0, 0, 0 };

	private DrawCommander mCommand;
	protected SceneNode mContentView;
	protected Object3dContainer mGLViewObject3dContainer;
	private GestureDetector mGestureDetector;
	private float mLastMotionX;
	private float mLastMotionY;
	private Object3dGestureDectector mObject3dGestureDetector;
	private int mTouchSlop;
	/**
	 * Both start at 0, so the first visible draw with a non-zero size fires onSizeChange.
	 */
	float mWidth, mHeight;

	{
		mGravity = GRAVITY_CENTER;
		mScreenCoordinate = new float[2];
		mWidth = mHeight = 0;
		mHandleTouch = false;
	}

	static {
		sM00 = new float[16];
		sM01 = new float[16];
	}

	public GLObject3dView(Context context) {
		super(context);
		init();
	}

	public GLObject3dView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GLObject3dView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		this(context, attrs, defStyleAttr, 0);
	}

	public GLObject3dView(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init() {
		this.mTouchSlop = (ViewConfiguration.get(this.mContext)
				.getScaledTouchSlop());
		this.mGLViewObject3dContainer = new Object3dContainer(this);
		this.mObject3dGestureDetector = new Object3dGestureDectector(this);
		this.mGestureDetector = new GestureDetector(getContext(),
				this.mObject3dGestureDetector);
		// The command dereferences mContentView, so setContentObject3d must be called before the
		// view is drawn.
		this.mCommand = new DrawCommander() {
			@Override
			public void draw(DrawInfo drawInfo) {
				if (GLObject3dView.this.mContentView.visible()) {
					float wDock = drawInfo.width;
					float hDock = drawInfo.height;
					mGLViewObject3dContainer.setSize(wDock, hDock);
					if ((mWidth != wDock) || (mHeight != hDock)) {
						mWidth = wDock;
						mHeight = hDock;
						onSizeChange(mWidth, mHeight);
					}
					// targetX reduces to -wDock/2 and targetY to hDock/2, the top-left corner of a
					// dock rectangle centred in a y-up, centre-origin space; with a 1080x1920
					// viewport and a 400x300 dock, targetX = -540 + 340 = -200 and targetY = 960 -
					// 810 = 150.
					GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, sViewPort, 0);
					System.arraycopy(drawInfo.matrix, 0, sM01, 0, 16);
					float[] screenPoint = Projection.toScreen(sM01);
					mScreenCoordinate[0] = screenPoint[0];
					mScreenCoordinate[1] = screenPoint[1];
					// Read from element 11 of the copied matrix before it is modified; it scales
					// the projected-space shift and the final z scale.
					float depth = -sM01[11];
					float targetX = -sViewPort[2] / 2.0F + (sViewPort[2] - wDock)
							/ 2.0F;
					float targetY = sViewPort[3] / 2.0F - (sViewPort[3] - hDock)
							/ 2.0F;
					// The pixel gap between the target corner and the projected origin is
					// truncated to whole pixels; it is applied twice, once pre-multiplied in
					// normalised units scaled by depth and once as a local translation.
					int offsetX = (int) (targetX - screenPoint[0]);
					int offsetY = (int) (targetY - screenPoint[1]);
					float ndcOffsetX = 2.0F * -offsetX / sViewPort[2];
					float ndcOffsetY = 2.0F * -offsetY / sViewPort[3];
					Matrix.setIdentityM(sM00, 0);
					Matrix.translateM(sM00, 0, depth * ndcOffsetX, depth * ndcOffsetY, 0.0F);
					Matrix.multiplyMM(sM02, 0, sM00, 0, sM01, 0);
					System.arraycopy(sM02, 0, sM01, 0, 16);
					Matrix.translateM(sM01, 0, offsetX, offsetY, 0.0F);
					float alpha = 255.0F * drawInfo.alpha;
					mGLViewObject3dContainer.alpha(alpha);
					// With GRAVITY_CENTER the origin moves by half the dock size to the
					// rectangle's centre; any other value leaves it at the corner.
					if (GLObject3dView.this.mGravity == GRAVITY_CENTER)
						Matrix.translateM(sM01, 0, wDock / 2.0F, -hDock / 2.0F,
								0.0F);
					Matrix.scaleM(sM01, 0, 1.0F, 1.0F, depth);
					RenderState.set(sM01,  255.0f * drawInfo.alpha);
					mGLViewObject3dContainer.dispatchDraw();
				}
			}

			@Override
			public void prepare(DrawInfo drawInfo) {
				// Preparation is skipped while the content is hidden, matching draw.
				if (GLObject3dView.this.mContentView.visible())
					GLObject3dView.this.mGLViewObject3dContainer
							.prepare(GLObject3dView.this.mCommand);
			}
		};
	}

	/**
	 * Returns the live array, which the next visible draw overwrites in place.
	 */
	public float[] getScreenCoordinate() {
		return this.mScreenCoordinate;
	}

	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		if ((this.mContentView != null)
				&& ((this.mContentView instanceof IObject3dView)))
			((IObject3dView) this.mContentView).onAttachedToWindow();
	}

	public void onDestroy() {
		if ((this.mContentView != null)
				&& ((this.mContentView instanceof IObject3dView)))
			((IObject3dView) this.mContentView).onDestroy();
	}

	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if ((this.mContentView != null)
				&& ((this.mContentView instanceof IObject3dView)))
			((IObject3dView) this.mContentView).onDetachedFromWindow();
	}

	public void onDraw(Canvas canvas) {
		// Any other canvas type draws nothing; the 3D content appears only through the recorded
		// command.
		if ((canvas instanceof GLES20RecordingCanvas))
			((GLES20RecordingCanvas) canvas).drawCommander(this.mCommand);
	}

	public void onPageBeginMoving() {
		if ((this.mContentView != null)
				&& ((this.mContentView instanceof IObject3dView)))
			((IObject3dView) this.mContentView).onPageBeginMoving();
	}

	public void onPageChange() {
		if ((this.mContentView != null)
				&& ((this.mContentView instanceof IObject3dView)))
			((IObject3dView) this.mContentView).onPageChange();
	}

	public void onPageEndMoving() {
		if ((this.mContentView != null)
				&& ((this.mContentView instanceof IObject3dView)))
			((IObject3dView) this.mContentView).onPageEndMoving();
	}

	public void onPause() {
		if ((this.mContentView != null)
				&& ((this.mContentView instanceof IObject3dView)))
			((IObject3dView) this.mContentView).onPause();
	}

	public void onRemove() {
		if ((this.mContentView != null)
				&& ((this.mContentView instanceof IObject3dView)))
			((IObject3dView) this.mContentView).onRemove();
	}

	public void onResume() {
		if ((this.mContentView != null)
				&& ((this.mContentView instanceof IObject3dView)))
			((IObject3dView) this.mContentView).onResume();
	}

	public void onSizeChange(float width, float height) {
		if ((this.mContentView != null)
				&& ((this.mContentView instanceof IObject3dView)))
			((IObject3dView) this.mContentView).onSizeChange(width,
					height);
	}

	public void onStart() {
		if ((this.mContentView != null)
				&& ((this.mContentView instanceof IObject3dView)))
			((IObject3dView) this.mContentView).onStart();
	}

	public void onStop() {
		if ((this.mContentView != null)
				&& ((this.mContentView instanceof IObject3dView)))
			((IObject3dView) this.mContentView).onStop();
	}

	public boolean onTouchEvent(MotionEvent event) {
		boolean result = true;
		int action = event.getAction();
		// A new press clears the claim from the previous gesture.
		if (action == MotionEvent.ACTION_DOWN) {
			this.mLastMotionX = event.getX();
			this.mLastMotionY = event.getY();
			this.mHandleTouch = false;
		}
		boolean handled = false;
		if (action == MotionEvent.ACTION_MOVE) {
			handled = this.mObject3dGestureDetector.onMove(event);
			// The parent is told to stop intercepting once per gesture, only after the finger
			// leaves the slop on either axis and the target accepted the move; with a slop of 24,
			// a 30-pixel vertical drag qualifies.
			if ((Math.abs(event.getY() - this.mLastMotionY) > this.mTouchSlop 
					|| Math.abs(event.getX() - this.mLastMotionX) > this.mTouchSlop  )
					  && handled && !this.mHandleTouch && this.mParent != null && handled) {
				this.mParent.requestDisallowInterceptTouchEvent(true);
				this.mHandleTouch = true;
			}
		}

		// The detector sees every action; a release reaches onUp only when the detector did not
		// consume it, such as a handled single tap.
		boolean gestureHandled = this.mGestureDetector.onTouchEvent(event);
		if ((action == MotionEvent.ACTION_UP) && (!gestureHandled))
			handled = this.mObject3dGestureDetector.onUp(event);

		// Cancel always reaches onUp so the target can end the gesture.
		if (action == MotionEvent.ACTION_CANCEL)
			handled = this.mObject3dGestureDetector.onUp(event);

		if (handled || gestureHandled)
			result = true;
		else
			result = false;

		return result;
	}

	/**
	 * Clears every existing child first, so the container holds exactly one node; the size pushed
	 * is the last drawn one, or 0 by 0 before any draw.
	 */
	public void setContentObject3d(SceneNode contentView) {
		while (this.mGLViewObject3dContainer.children().size() > 0)
			this.mGLViewObject3dContainer.removeChildAt(0);
		this.mGLViewObject3dContainer.addChild(contentView);
		this.mContentView = contentView;
		onSizeChange(this.mWidth, this.mHeight);
	}

	public void setGravity(int gravity) {
		this.mGravity = gravity;
	}

	/**
	 * True once the parent has been told not to intercept in the current gesture; each press
	 * resets it.
	 */
	private boolean mHandleTouch;

	/**
	 * Callbacks the content node receives when it implements this interface; nodes that don't are
	 * simply not notified.
	 */
	public interface IObject3dView {
		void onAttachedToWindow();

		void onDestroy();

		void onDetachedFromWindow();

		void onPageBeginMoving();

		void onPageChange();

		void onPageEndMoving();

		void onPause();

		void onRemove();

		void onResume();

		void onSizeChange(float width, float height);

		void onStart();

		void onStop();
	}

	/**
	 * Holds the node hit on the last press and forwards gesture callbacks to its mouse event
	 * listener, returning false when nothing was hit.
	 */
	class Object3dGestureDectector extends GestureDetector.SimpleOnGestureListener {
		public MotionEvent mCurrentDownEvent;
		final GLObject3dView view;
		public SceneNode mouseTargetObject;

		{
			mouseTargetObject = null;
		}

		Object3dGestureDectector(GLObject3dView view) {
			super();
			this.view = view;
		}

		/**
		 * Keeps its own copy of the press, recycling the previous copy, because onMove passes it
		 * alongside each later move; the hit point comes from ShapeNode's stored touch
		 * coordinates, not from this event.
		 */
		public boolean onDown(MotionEvent motionEvent) {
			if (mCurrentDownEvent != null) {
				mCurrentDownEvent.recycle();
			}
			mCurrentDownEvent = MotionEvent.obtain(motionEvent);
			float[] touchPoint = BitmapDecoder.screenToWorld(ShapeNode.touchX,
					ShapeNode.touchY);
			this.mouseTargetObject = this.view.mGLViewObject3dContainer.hitTest(
					touchPoint[0], touchPoint[1]);
			if (this.mouseTargetObject != null) {
				return this.mouseTargetObject.getMouseEventListener().onDown(
						motionEvent);
			} else {
				return false;
			}
		}

		public boolean onFling(MotionEvent motionEvent1,
				MotionEvent motionEvent2, float velX, float velY) {
			if (this.mouseTargetObject != null) {
				return this.mouseTargetObject.getMouseEventListener().onFling(
						motionEvent1, motionEvent2, velX, velY);
			} else {
				return false;
			}
		}

		public void onLongPress(MotionEvent motionEvent) {
			if (this.mouseTargetObject != null) {
				this.mouseTargetObject.getMouseEventListener().onLongPress(
						motionEvent);
			}
		}

		public boolean onMove(MotionEvent motionEvent) {
			if (this.mouseTargetObject != null) {
				return this.mouseTargetObject.getMouseEventListener().onMove(
						this.mCurrentDownEvent, motionEvent);
			} else {
				return false;
			}
		}

		/**
		 * Scrolls are never consumed here; dragging is reported through onMove instead.
		 */
		public boolean onScroll(MotionEvent motionEvent1,
				MotionEvent motionEvent2, float distanceX, float distanceY) {
			return false;
		}

		public void onShowPress(MotionEvent motionEvent) {
		}

		public boolean onSingleTapUp(MotionEvent motionEvent) {
			if (this.mouseTargetObject != null) {
				return this.mouseTargetObject.getMouseEventListener()
						.onSingleTapUp(motionEvent);
			} else {
				return false;
			}
		}

		/**
		 * Used for both release and cancel, so listeners cannot tell the two apart by which method
		 * is called.
		 */
		public boolean onUp(MotionEvent motionEvent) {
			if (this.mouseTargetObject != null) {
				return this.mouseTargetObject.getMouseEventListener().onUp(
						motionEvent);
			}
			return false;
		}
	}
}
