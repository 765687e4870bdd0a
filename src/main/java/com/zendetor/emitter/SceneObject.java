/*
 * Wraps a SceneNode as a scriptable scene object. Properties come either from a string map through
 * applyProperties or from script calls routed by name through handle. Each frame runs through
 * dispatchDraw: it calls onPrepare, advances the attached animators or, when there are none, the
 * update task, and then draws through the renderer or the node. It then drops animators scheduled
 * for removal and calls onAfterDraw. load binds a script namespace to this object and installs
 * update, draw, callback and touch hooks based on which script functions exist. Listeners passed
 * through hook are kept so destroy can unregister them before releasing the node.
 */
package com.zendetor.emitter;

import com.cmcm.gl.engine.c3dengine.GLEngineBase;
import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.c3dengine.objects.TexturePreparer;
import com.cmcm.gl.engine.shader.custom.CustomShader;
import com.cmcm.gl.engine.gles.util.ShaderLoader;
import com.cmcm.gl.engine.math.Vector3;
import com.zendetor.engine.core.EffectContext;
import com.zendetor.effect.core.Scene;
import com.zendetor.effect.core.emitter.animation.AnimationHandle;
import com.zendetor.effect.core.emitter.animation.Animator;
import com.zendetor.effect.core.emitter.animation.FaceAnimator;
import com.zendetor.effect.core.touch.TouchEventConfig;
import com.raltaria.commands.DisplayUtils;

import java.util.ArrayList;
import java.util.Map;

import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptEngine;

public class SceneObject implements CommandHandler {
	/**
	 * Script function names accepted by handle and property keys read by applyProperties; both
	 * match names case-sensitively through equals or containsKey.
	 */
	public static final String GET_SCALE_X_KEY = "getScaleX";
	public static final String GET_SCALE_Y_KEY = "getScaleY";
	public static final String GET_SCALE_Z_KEY = "getScaleZ";
	public static final String GET_ALPHA_KEY = "getAlpha";
	public static final String GET_VISIBLE_KEY = "getVisible";
	public static final String DISPATCH_DRAW_KEY = "dispatchDraw";
	public static final String DRAW_KEY = "draw";
	public static final String ADD_ANIMATOR_KEY = "addAnimator";
	public static final String ADD_REPEAT_ANIMATOR_KEY = "addRepeatAnimator";
	public static final String HAS_ANIMATOR_KEY = "hasAnimator";
	public static final String GET_ANIMATOR_NUM_KEY = "getAnimatorNum";
    public static final String SET_TOUCH_LISTENER_KEY = "setTouchListener";
	public static final String REMOVE_ANIMATOR_KEY = "removeAnimator";
	public static final String REMOVE_ALL_ANIMATORS_KEY = "removeAllAnimators";
	public static final String SET_ROTATION_Z_KEY = "setRotationZ";
	public static final String SET_SCALE_ALL_KEY = "setScaleAll";
	public static final String Y_KEY = "y";
	public static final String SHADER_V_KEY = "shader_v";
	public static final String SET_Z_DP_KEY = "setZdp";
	public static final String SET_SCALE_Z_KEY = "setScaleZ";
	public static final String GET_Z_KEY = "getZ";
	public static final String NAME_KEY = "name";
	public static final String GET_ROTATION_Y_KEY = "getRotationY";
	public static final String GET_ROTATION_X_KEY = "getRotationX";
	public static final String SET_ALPHA_KEY = "setAlpha";
	private static final String SCENE_OBJECT_TAG = "SceneObject";
	public static final String SET_Y_DP_KEY = "setYdp";
	public static final String SCALE_KEY = "scale";
	public static final String ROTATION_Y_KEY = "rotationy";
	public static final String ROTATION_X_KEY = "rotationx";
	public static final String DEPTH_TEST_ENABLED_KEY = "depthTestEnabled";
	public static final String SET_VISIBLE_KEY = "setVisible";
	public static final String Z_KEY = "z";
	public static final String SET_DEPTH_TEST_ENABLED_KEY = "setDepthTestEnabled";
	public static final String SET_ROTATION_Y_KEY = "setRotationY";
	public static final String SET_Z_KEY = "setZ";
	public static final String CULLFACE_KEY = "cullface";
	public static final String GET_X_KEY = "getX";
	public static final String SET_SCALE_UNIT_KEY = "setScaleUnit";
	public static final String ALPHA_KEY = "alpha";
	public static final String GET_Y_KEY = "getY";
	public static final String SET_Y_KEY = "setY";
	public static final String SET_RENDER_FACE_TYPE_KEY = "setRenderFaceType";
	public static final String SET_LIGHT_POSITION_KEY = "setLightPosition";
	public static final String X_KEY = "x";
	public static final String FACETYPE_KEY = "facetype";
	public static final String SET_X_DP_KEY = "setXdp";
	public static final String SET_SCALE_X_KEY = "setScaleX";
	public static final String SET_SCALE_KEY = "setScale";
	public static final String SHADER_F_KEY = "shader_f";
	public static final String SET_SCALE_Y_KEY = "setScaleY";
	public static final String SET_ROTATION_X_KEY = "setRotationX";
	public static final String SET_X_KEY = "setX";
	public static final String GET_ROTATION_Z_KEY = "getRotationZ";
	/**
	 * Supplies the touch manager, script engine and callback registry used by load, and
	 * unregisters hooked listeners in destroy.
	 */
	public EffectContext engine;
	protected SceneGroup parent;
	/**
	 * Active animators, updated in list order on every visible frame; addAnimator checks contains,
	 * so the same instance is never held twice through that path.
	 */
	private ArrayList animators = new ArrayList();
	/**
	 * Animators waiting to leave animators; it is emptied after each drawn frame and by
	 * detachAnimators, so removal requested mid-frame does not change the list being iterated.
	 */
	private ArrayList pendingRemoval = new ArrayList();
	/** Touch listeners and host callbacks registered for this object; destroy drops them. */
	private final ArrayList<Object> hooks = new ArrayList<Object>();
	/**
	 * Set by the setTouchListener script call and handed to the touch forwarder that call
	 * registers.
	 */
	private String touchCallback;
	private String touchEventName;
	private String touchHandler;
	/**
	 * When false, dispatchDraw does nothing at all: no animator updates, no drawing and no pending
	 * removal.
	 */
	protected boolean visible = true;
	/**
	 * When set, it replaces render in dispatchDraw; load installs one when the script defines
	 * onDraw.
	 */
	protected Emitter renderer;
	protected Scene scene;
	/**
	 * Script exec reference from createExec; stays 0 until load runs.
	 */
	protected int scriptRef = 0;
    protected String scriptName;
    protected ScriptEngine script;
    /**
     * Runs once per frame, but only while no animators are attached.
     */
    protected FrameUpdater updateTask;
    /**
     * Product of the unit last passed to setUnitScale and scale; this is the value the node
     * receives.
     */
    protected float scaleUnit = 1.0F;
    /**
     * Base scale multiplied into every unit given to setUnitScale.
     */
    private float scale = 1.0F;
    /**
     * Null until setNode or the two-argument constructor supplies it, and null again after
     * destroy; most methods dereference it without a check.
     */
    protected SceneNode node;
    protected String name;

	/**
	 * Leaves node null, so setNode must be called before any method that touches the node.
	 */
	public SceneObject(EffectContext engine) {
		this.engine = engine;
	}

	public SceneObject(EffectContext engine, SceneNode node) {
		this.engine = engine;
		setNode(node);
	}

	/**
	 * Animators and the update task exclude each other per frame: with one or more animators
	 * attached, updateTask is skipped.
	 */
	public void updateAnimators() {
		if (!animators.isEmpty()) {
			// The loop re-reads size on each pass, so an animator appended during an update is
			// also updated in this frame.
			for (int size = 0; size < animators.size(); ++size) {
				((Animator) (animators.get(size))).update();
			}
		} else if (updateTask != null) {
			updateTask.update();
		}
	}

	/**
	 * Removal takes effect immediately rather than at the end of the frame.
	 */
	public void removeAllAnimators() {
		detachAnimators();
	}

	// Schedules every animator for removal, then drops them at once.
	public void detachAnimators() {
		if (!animators.isEmpty()) {
			for (int i = 0; i < animators.size(); i++) {
				// Each animator is told through markForRemoval before it is dropped.
				scheduleRemoval((Animator) animators.get(i));
			}
		}
		// Flushes right away instead of waiting for dispatchDraw to do it.
		removePendingAnimators();
	}

	public Vector3 getRotation() {
		return node.rotation();
	}

	public int getAnimatorCount() {
		return animators.size();
	}

	/**
	 * Returns the live list rather than a copy, so a caller's changes affect which animators run.
	 */
	public ArrayList getAnimators() {
		return animators;
	}

	public void dispatchDraw() {
		if (visible) {
			onPrepare();
			updateAnimators();
			// A renderer installed for a script onDraw takes over drawing, so render and its
			// zero-alpha check are not reached.
			if (renderer != null) {
				renderer.update();
			} else {
				render();
			}

			// Removal runs after updates and drawing, so animators scheduled during this frame
			// finish the frame and the animators list is not altered mid-iteration.
			removePendingAnimators();
			onAfterDraw();
		}
	}

	public void addAnimator(Animator anim) {
		// Adding the same instance again is ignored and does not call attachTo a second time.
		if (!animators.contains(anim)) {
			anim.attachTo(this);
			animators.add(anim);
		}
	}

	public Vector3 getScale() {
		return node.scale();
	}

	public float getAlpha() {
		return node.alpha();
	}

	public void setFaceType(int faceType) {
		node.setRenderFaceType(faceType);
	}

	public SceneNode getNode() {
		return node;
	}

	public void setRenderer(Emitter rend) {
		renderer = rend;
	}

	/**
	 * Applies each recognized key on its own and leaves absent keys at their current values; for
	 * example {scale: "2", x: "10"} gives unit scale 2 and position x 10. Values must be Strings.
	 * A malformed number makes parseFloat or parseInt throw NumberFormatException at that key, and
	 * keys handled earlier stay applied.
	 */
	public static SceneObject applyProperties(Map props, SceneObject go) {
		// Null input passes through unchanged, so callers can chain on a possibly null object.
		if (go == null || props == null) {
			return go;
		}

		String value;

		if (props.containsKey(SCALE_KEY)) {
			go.setScale(Float.parseFloat((String) props.get(SCALE_KEY)));
		}

		if (props.containsKey(ALPHA_KEY)) {
			go.setAlpha(Float.parseFloat((String) props.get(ALPHA_KEY)));
		}

		if (props.containsKey(ROTATION_X_KEY)) {
			go.getRotation().x = Float.parseFloat((String) props
					.get(ROTATION_X_KEY));
		}

		if (props.containsKey(ROTATION_Y_KEY)) {
			go.getRotation().y = Float.parseFloat((String) props
					.get(ROTATION_Y_KEY));
		}

		if (props.containsKey(DEPTH_TEST_ENABLED_KEY)) {
			// parseBoolean yields true only for "true", ignoring case; any other text disables
			// depth testing.
			go.setDepthTestEnabled(Boolean.parseBoolean((String) props
					.get(DEPTH_TEST_ENABLED_KEY)));
		}

		if (props.containsKey(X_KEY)) {
			go.getPosition().x = Float.parseFloat((String) props.get(X_KEY));
		}

		if (props.containsKey(Y_KEY)) {
			go.getPosition().y = Float.parseFloat((String) props.get(Y_KEY));
		}

		if (props.containsKey(Z_KEY)) {
			go.getPosition().z = Float.parseFloat((String) props.get(Z_KEY));
		}

		if (props.containsKey(FACETYPE_KEY)) {
			go.setFaceType(Integer.parseInt((String) props.get(FACETYPE_KEY)));
		}

		// The meaning is inverted: cullface "true" turns double-sided drawing off, and any other
		// value turns it on.
		if (props.containsKey(CULLFACE_KEY)) {
			value = (String) props.get(CULLFACE_KEY);

			boolean cullface = Boolean.parseBoolean(value);
			go.setDoubleSided(!cullface);
		}

		// Both shader sources are required; if only one is present, neither is applied.
		if (props.containsKey(SHADER_V_KEY)
				&& props.containsKey(SHADER_F_KEY)) {
			String vertexShader = (String) props.get(SHADER_V_KEY);
			String fragmentShader = (String) props.get(SHADER_F_KEY);
			go.setShaderProgram(vertexShader, fragmentShader);
		}

		return go;
	}

	/**
	 * Registers the named script functions for touch down, move and up, then recomputes the node
	 * bounds.
	 */
	private void loadShader(String vs, String fs, String vsrc) {
		// Wrapping with hook records the forwarder so destroy unregisters it. The three strings
		// arrive from the setTouchListener call as event name, handler and callback.
		engine.getTouchManager().addTouchListener(hook(new TouchEventForwarder(this, vs, fs, vsrc)));
		updateBounds();
	}

	public void render() {
		// The comparison is exact: only an alpha of exactly 0 skips drawing, and tiny nonzero
		// values still draw.
		if (this.node.alpha() == 0.0f) {
			return;
		}
		this.node.dispatchDraw();
	}

	/**
	 * Empty subclass hook that dispatchDraw calls after pending removals.
	 */
	public void onAfterDraw() {
	}

	public void onAttach() {
	}

	// Animators removed during a frame are dropped only after drawing.
	public void removePendingAnimators() {
		// Each entry is removed by equality, one occurrence at a time; entries missing from
		// animators are ignored by ArrayList.remove.
		if (!pendingRemoval.isEmpty()) {
			for (int size = 0; size < pendingRemoval.size(); ++size) {
				animators.remove(pendingRemoval.get(size));
			}

			pendingRemoval.clear();
		}
	}

	/**
	 * Empty subclass hook that runs first in each visible frame.
	 */
	public void onPrepare() {
	}


	public void setDoubleSided(boolean value) {
		node.doubleSidedEnabled(value);
	}

	public SceneObject getParent() {
		return parent;
	}

	public void setParent(SceneGroup parent) {
		this.parent = parent;
	}

	/**
	 * Stores the product, not the argument: with scale 2, setUnitScale(1.5) gives the node a unit
	 * scale of 3.0.
	 */
	public void setUnitScale(float scale) {
		scaleUnit = scale * this.scale;
		node.setScaleUnit(scaleUnit);
	}

	public void scheduleRemoval(Animator animator) {
		// Marks the animator now but removes it later, so it stays in animators until
		// removePendingAnimators runs; scheduling the same animator twice adds two entries.
		animator.markForRemoval();
		pendingRemoval.add(animator);
	}

	public void setScene(Scene sc) {
		scene = sc;
	}

	public void setShaderProgram(String vsrc, String fsrc) {
		// Obtains the program through ShaderCache, unlike setShaderSource, which builds a new
		// CustomShader from source text on each call.
		node.setCustomShader(ShaderCache.obtain(engine, vsrc, fsrc).getShader());
	}

	public void setShaderResources(int vertexResId, int fragmentResId) {
		// Both resource ids are loaded as shader source through the application context.
		node.setCustomShader(new CustomShader(ShaderLoader.load(GLEngineBase.getAppContext(), vertexResId),
				ShaderLoader.load(GLEngineBase.getAppContext(), fragmentResId)));
	}

	public Vector3 getPosition() {
		return node.position();
	}

	public void setUpdateTask(FrameUpdater updater) {
		updateTask = updater;
	}

	public Scene getScene() {
		return scene;
	}

	public void updateBounds() {
		this.node.calAABB();
	}

	/**
	 * Dispatches on the exact function name. Setters and actions return null, and getters wrap the
	 * value in a new ParameterObject. Arguments are read by position without count checks, so too
	 * few throw ArrayIndexOutOfBoundsException. Unknown names also return null.
	 */
	@Override
	public ParameterObject handle(String funcName, ParameterObject... args) {
		if (SET_X_KEY.equals(funcName)) {
			getPosition().x = args[0].mFValue;
		} else if (SET_Y_KEY.equals(funcName)) {
			getPosition().y = args[0].mFValue;
		} else if (SET_Z_KEY.equals(funcName)) {
			getPosition().z = args[0].mFValue;
		} else if (SET_X_DP_KEY.equals(funcName)) {
			// The dp variants convert density-independent pixels to pixels before storing the
			// value.
			getPosition().x = DisplayUtils.dipToPx(args[0].mFValue);
		} else if (SET_Y_DP_KEY.equals(funcName)) {
			getPosition().y = DisplayUtils.dipToPx(args[0].mFValue);
		} else if (SET_Z_DP_KEY.equals(funcName)) {
			getPosition().z = DisplayUtils.dipToPx(args[0].mFValue);
		} else if (SET_ROTATION_X_KEY.equals(funcName)) {
			getRotation().x = args[0].mFValue;
		} else if (SET_ROTATION_Y_KEY.equals(funcName)) {
			getRotation().y = args[0].mFValue;
		} else if (SET_ROTATION_Z_KEY.equals(funcName)) {
			getRotation().z = args[0].mFValue;
		} else if (SET_SCALE_KEY.equals(funcName)) {
			// Resets the unit part to 1, so the node's unit scale becomes the given scale.
			setScale(args[0].mFValue);
		} else if (SET_SCALE_X_KEY.equals(funcName)) {
			getScale().x = args[0].mFValue;
		} else if (SET_SCALE_Y_KEY.equals(funcName)) {
			getScale().y = args[0].mFValue;
		} else if (SET_SCALE_Z_KEY.equals(funcName)) {
			getScale().z = args[0].mFValue;
		} else if (SET_SCALE_ALL_KEY.equals(funcName)) {
			float x = args[0].mFValue;
			float y = args[1].mFValue;
			float z = args[2].mFValue;
			getScale().setScale(x, y, z);
		} else if (SET_ALPHA_KEY.equals(funcName)) {
			setAlpha(args[0].mFValue);
		} else if (SET_VISIBLE_KEY.equals(funcName)) {
			setVisible(args[0].mBValue);
		} else if (SET_SCALE_UNIT_KEY.equals(funcName)) {
			setUnitScale(args[0].mFValue);
		} else if (SET_DEPTH_TEST_ENABLED_KEY.equals(funcName)) {
			setDepthTestEnabled(args[0].mBValue);
		} else if (SET_RENDER_FACE_TYPE_KEY.equals(funcName)) {
			// The float argument is truncated: 2.9 selects face type 2.
			setFaceType((int) args[0].mFValue);
		} else if (SET_LIGHT_POSITION_KEY.equals(funcName)) {
			float x = args[0].mFValue;
			float y = args[1].mFValue;
			float z = args[2].mFValue;
			setLightPosition(x, y, z);
		} else if (GET_X_KEY.equals(funcName)) {
			return new ParameterObject(getPosition().x);
		} else if (GET_Y_KEY.equals(funcName)) {
			return new ParameterObject(getPosition().y);
		} else if (GET_Z_KEY.equals(funcName)) {
			return new ParameterObject(getPosition().z);
		} else if (GET_ROTATION_X_KEY.equals(funcName)) {
			return new ParameterObject(getRotation().x);
		} else if (GET_ROTATION_Y_KEY.equals(funcName)) {
			return new ParameterObject(getRotation().y);
		} else if (GET_ROTATION_Z_KEY.equals(funcName)) {
			return new ParameterObject(getRotation().z);
		} else if (GET_SCALE_X_KEY.equals(funcName)) {
			return new ParameterObject(getScale().x);
		} else if (GET_SCALE_Y_KEY.equals(funcName)) {
			return new ParameterObject(getScale().y);
		} else if (GET_SCALE_Z_KEY.equals(funcName)) {
			return new ParameterObject(getScale().z);
		} else if (GET_ALPHA_KEY.equals(funcName)) {
			return new ParameterObject(getAlpha());
		} else if (GET_VISIBLE_KEY.equals(funcName)) {
			return new ParameterObject(getVisible());
		} else if (DISPATCH_DRAW_KEY.equals(funcName)) {
			dispatchDraw();
		} else if (DRAW_KEY.equals(funcName)) {
			render();
		} else if (ADD_ANIMATOR_KEY.equals(funcName)) {
			// Throws ClassCastException if the argument object is not an Animator.
			addAnimator((Animator) args[0].mOValue);
		} else if (REMOVE_ANIMATOR_KEY.equals(funcName)) {
			// Only schedules the removal; the animator keeps running until the end of the next
			// drawn frame or until detachAnimators runs.
			scheduleRemoval((Animator) args[0].mOValue);
		} else if (REMOVE_ALL_ANIMATORS_KEY.equals(funcName)) {
			removeAllAnimators();
		} else if (ADD_REPEAT_ANIMATOR_KEY.equals(funcName)) {
			// Any other argument type is ignored without error; the repeat count is truncated from
			// a float, so 3.7 becomes 3.
			if (args[0].mOValue instanceof AnimationHandle) {
				AnimationHandle animator = (AnimationHandle) args[0].mOValue;
				animator.setRepeatCount((int) args[1].mFValue);
				addAnimator(animator);
			}
		} else if (HAS_ANIMATOR_KEY.equals(funcName)) {
			return animators.isEmpty() ? new ParameterObject(false)
					: new ParameterObject(true);
		} else if (GET_ANIMATOR_NUM_KEY.equals(funcName)) {
			return new ParameterObject(getAnimatorCount());
		} else if (SET_TOUCH_LISTENER_KEY.equals(funcName)) {
			// The arguments are read as event name, handler and callback strings, in that order.
			touchEventName = args[0].mSValue;
			touchHandler = args[1].mSValue;
			touchCallback = args[2].mSValue;
			loadShader(touchEventName, touchHandler, touchCallback);
		}

		return null;
	}

	public void setLightPosition(float x, float y, float z) {
		node.setLightPosition(x, y, z);
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNode(SceneNode node) {
		this.node = node;
	}

	/**
	 * Order matters: scale must be stored before setUnitScale multiplies by it.
	 */
	public void setScaleAndUnit(float scale, float unit) {
		this.scale = scale;
		setUnitScale(unit);
	}

	public void setShaderSource(String vsrc, String fsrc) {
		node.setCustomShader(new CustomShader(vsrc, fsrc));
	}

	public void setScale(float scale) {
		setScaleAndUnit(scale, 1.0f);
	}

	public void onDestroy() {
	}

	<T> T hook(T listener) {
		hooks.add(listener);
		return listener;
	}

	/**
	 * onDestroy runs first, while the node still exists. After this, methods that use the node
	 * throw NullPointerException, so the object's touch listeners and host callbacks are dropped.
	 */
	public final void destroy() {
		onDestroy();
		for (int i = 0; i < hooks.size(); i++) {
			// Each recorded listener or callback goes back through the engine. Clearing the list
			// afterwards keeps a second destroy from unregistering them again.
			engine.unregister(hooks.get(i));
		}
		hooks.clear();

		// The null check makes a repeated destroy skip node teardown.
		if (node != null) {
			node.destroy();
			node = null;
		}

		updateTask = null;
	}

	/**
	 * Every attached animator must be a FaceAnimator, because each one is cast; any other type
	 * throws ClassCastException at that point.
	 */
	public void propagateFaceType(int faceType) {
		for (int i = 0; i < animators.size(); i++) {
			FaceAnimator p = (FaceAnimator) animators.get(i);
			p.setFaceType(faceType);
		}
	}

	public void setDepthTestEnabled(boolean val) {
		node.depthTestEnabled(val);
	}

	// True if this node or any direct child has depth testing enabled.
	public boolean hasDepthTestEnabled() {
		boolean has = false;
		if (node.depthTestEnabled()){
			has = true;
		}else if(node.numChildren()>0){
			// Only immediate children are checked; grandchildren are not visited.
			for(int i = 0 ;i< node.numChildren();i++){
				if(node.getChildAt(i).depthTestEnabled()){
					has = true;
					break;
				}
			}
		}
		return has;
	}

	
	public void prepare(TexturePreparer preparer){
		node.prepare(preparer);
	}
	public void onRecycle() {

	}

	public String getScriptName() {
		return scriptName;
	}

	/**
	 * Registration and init run before the hook checks below. onDrawStart takes precedence over
	 * onUpdate. Touch handlers are registered with the touch manager.
	 */
	public void load(String scriptName) {
		// The script engine is fetched here, so script stays null on objects that never load.
		script = engine.getScriptEngine();
		this.scriptName = scriptName;
		// Registration comes before init, so this object is already registered under scriptName
		// when init runs.
		script.getRegistry().register(scriptName, this);
		// scriptRef must be set before any invokeInNamespace call, including the later calls made
		// by the update and draw tasks.
		scriptRef = script.createExec();
		script.invokeInNamespace(scriptRef, this.scriptName, "init");
		if (script.hasFunction(this.scriptName, "onDrawStart")) {
			setUpdateTask(new DrawStartTask(this));
		} else if (script.hasFunction(this.scriptName, "onUpdate")) {
			setUpdateTask(new ScriptUpdateTask(this));
		}
		if (script.hasFunction(this.scriptName, "onIconStartDrag")) {
			// The callback is wrapped in hook so destroy unregisters it from the engine.
			engine.getCallbackRegistry().register(hook(new DragCallback(this)));
		}
		if (script
				.hasFunction(this.scriptName, "onDesktopEffectStart")) {
			engine.getCallbackRegistry().register(hook(new EffectCallback(this)));
		}
		if (script.hasFunction(this.scriptName, "onDraw")) {
			// Replaces any renderer set earlier, so dispatchDraw calls this renderer instead of
			// render.
			setRenderer(new OnDrawTask(this));
		}
		if (script.hasFunction(this.scriptName, "onTouchMove")
				|| script.hasFunction(this.scriptName, "onTouchDown")
				|| script.hasFunction(this.scriptName, "onTouchUp")) {
			if (script.hasFunction(this.scriptName,
					"onTouchMove")) {
				// This flag is static and shared by every object; load sets it but never clears
				// it.
				TouchEventConfig.moveEnabled = true;
			}

			// Only one forwarder is added, however many of the three touch functions exist.
			engine.getTouchManager().addTouchListener(hook(new TouchForwarder2(this)));
			updateBounds();
		}
	}
	/**
	 * Returns this object when the node reports a target at (x, y), otherwise null; an object with
	 * no scene never registers a hit.
	 */
	public SceneObject hitTest(float x, float y) {
		if (getScene() == null) {
			return null;
		}

		Object target = node.getHittingObjectTarget(x, y, false);

		return target == null ? null : this;
	}

	public void setVisible(Boolean visible) {
		if (visible != this.visible) {
			this.visible = visible;
		}

	}

	public boolean getVisible() {
		return visible;
	}

	/**
	 * Alpha lives on the node, and render skips drawing when it is exactly 0.
	 */
	public void setAlpha(float val){
		node.alpha(val);
		
	}

}
