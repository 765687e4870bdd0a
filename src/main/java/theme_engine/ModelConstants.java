/*
 * Holds the string names that theme XML documents use for model element tags, script tags and
 * their attributes, plus a few other keys. ThemeXMLParser compares incoming tag names against some
 * of these with equals, so each value must match the XML spelling and case exactly. For example,
 * SCRIPT, GLOBAL_VAR and FUNCTION are checked that way, and NAME, TYPE, VALUE, ACTION and ARGS are
 * read as attribute names.
 */
package theme_engine;

public interface ModelConstants {

	/*
	 * Model相关
	 */
	public static final String THEME = "Theme";
	/**
	 * These are element names of model nodes. Whether a tag becomes a model depends on the
	 * descriptor's model key set, not on this list alone.
	 */
	public static final String FOLDER = "Folder";
	public static final String FRAME_IMAGE = "FrameImage";
	public static final String IMAGE = "Image";
	public static final String PARALLAX_IMAGE = "ParallaxImage";
	public static final String TIMING_ANIMATION = "TimingAnimation";
	public static final String VALUE_INTERPOLATOR = "ValueInterpolator";
	public static final String D_VALUE_INTERPOLATOR = "DValueInterpolator";
	public static final String WAVE_INTERPOLATOR = "WaveInterpolator";
	public static final String OBJECT_ANIMATOR_CONTAINER = "ObjectAnimatorContainer";
	public static final String VIDEO = "Video";
	public static final String WALLPAPER = "Wallpaper";
	public static final String EFFECT = "Effect";
	public static final String CAMERA_PREVIEW = "CameraPreview";
	public static final String PHYSICS_WORLD = "PhysicsWorld";
	public static final String LIGHT_TAIL = "LightTail";
	public static final String ELEMENT_EFFECT_CORE = "ElementEffectCore";
	public static final String WATER_RIPPLE = "WaterRipple";
	public static final String PARTICLE_TAIL = "ParticleTail";
	public static final String SPHERE = "Sphere";
	public static final String PARTICLE_POINT = "ParticlePoint";
	public static final String PARTICLE_EMITTER = "ParticleEmitter";
	public static final String PARTICLE_SPIRAL = "ParticleSpiral";
	public static final String GLOBAL_VAR = "GlobalVar";
	public static final String FLAG = "Flag";
	public static final String VAR = "Var";
	public static final String PATH = "Path";
	public static final String TIMER = "Timer";
	public static final String CALL_METHOD = "CallMethod";
	public static final String EXPERIMENT_VAR = "ExperimentVar";
	public static final String EXPERIMENT_CALL_METHOD = "ExperimentCallMethod";

	public static final String GROUP = "Group";
	public static final String ICON = "Icon";
	public static final String IMAGE_SWITCH = "ImageSwitch";
	public static final String IMAGE_WIPER = "ImageWiper";
	public static final String TEXT = "Text";
	public static final String ICON_TEXT = "IconText";
	public static final String APP = "App";
	public static final String PARTICLE_2D = "Particle2D";
	public static final String PARTICLE_LINES = "ParticleLines";
	public static final String ALL_APPS = "AllApps";

	// script相关
	public static final String SCRIPT = "Script";
	public static final String RETURN = "Return";
	public static final String FUNCTION = "Function";
	/**
	 * The conditional markers are upper case while JUDGE, ACTION and ARGS are lower case, so a
	 * document must use exactly these spellings.
	 */
	public static final String IF = "IF";
	public static final String ELSEIF = "ELSEIF";
	public static final String ELSE = "ELSE";
	public static final String ENDIF = "ENDIF";
	public static final String JUDGE = "judge";
	public static final String CALL_FUNC = "CallFunc";
	/**
	 * ACTION and ARGS are attributes of a Function tag. The parser holds them until the closing
	 * Function tag, then registers them together with the commands gathered in between.
	 */
	public static final String ACTION = "action";
	public static final String ARGS = "args";

	/*
	 * 模型中nodeModel相关
	 */
	public static final String MODEL_REF = "modelRef";
	public static final String MODEL_ATTR = "model";
	public static final String METHOD_ATTR = "method";
	public static final String ARGS_TYPE = "argsType";
	public static final String TARGET = "target";
	/**
	 * For a GlobalVar tag, NAME gives the global's name, while TYPE and VALUE become the
	 * ParameterObject stored under that name.
	 */
	public static final String NAME = "name";
	public static final String TYPE = "type";

	public static final String COMMAND = "Command";
	public static final String METHOD = "Method";
	public static final String MODEL = "Model";
	public static final String THEME_BASIC_CONFIG = "ThemeBasicConfig";
	public static final String VALUE = "value";

	// 其他相关

	public static final String DEBUG_MODE_ON = "DEBUG_MODE_ON";
	public static final String DEBUG_MODE_ON_CN = "DEBUG_MODE_ON_CN";

	public static final String ROOT_GROUP = "RootGroup";

}
