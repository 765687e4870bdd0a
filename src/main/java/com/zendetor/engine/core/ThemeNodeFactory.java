/*
 * Turns a tree of theme model nodes into engine scene objects and named script handlers.
 * createNodeTree checks the node's model type and picks a dedicated builder, falling back to
 * buildNode and createNode for images, frame images, models, spheres and light tails. Group-like
 * nodes recurse through their children, first offering each child to registerHandler so that
 * timers, interpolators and timing animations go into the script registry instead of the scene.
 * Scene-object builders read attribute strings with defaults, construct the object, apply the
 * remaining attributes, notify the NodeListener and call load with a name. Path children become
 * PathAnimator objects, which are stored by name and attached to their owner after it is built.
 */
package com.zendetor.engine.core;

import android.text.TextUtils;

import com.cmcm.gl.engine.c3dengine.GLUtils.DensityUtil;
import com.galvoro.u2c8u2c8.u2c8u2c8.svg.PathAnimator;
import com.raltaria.commands.AnimatorCommands;
import com.raltaria.commands.Oscillator;
import com.raltaria.commands.SpeedValue;
import com.raltaria.commands.RotationValue;
import com.raltaria.commands.ScriptTimer;
import com.zendetor.emitter.AssetSprite;
import com.zendetor.emitter.BasicLayer;
import com.zendetor.emitter.CameraController;
import com.zendetor.emitter.CircleMotion;
import com.zendetor.emitter.ClothGrid;
import com.zendetor.emitter.DaeFrameReset;
import com.zendetor.emitter.ImageBuilder;
import com.zendetor.emitter.TransformSwitcher;
import com.themeengine.scene.factory.emitter.ObjModel;
import com.zendetor.emitter.ParallaxLayer;
import com.zendetor.emitter.ParticleEffect;
import com.zendetor.emitter.ParticleEffectItem;
import com.zendetor.emitter.ParticleEmitter2;
import com.zendetor.emitter.ParticleEmitter3;
import com.zendetor.emitter.ParticleLayer;
import com.zendetor.emitter.OrbitSpeedWidget;
import com.zendetor.emitter.GravityNode;
import com.zendetor.emitter.RepeatAnimator.AnimatorHolder;
import com.zendetor.emitter.RepeatAnimator.FrameImageWidget;
import com.zendetor.emitter.RippleWaterWidget;
import com.zendetor.emitter.ScaledTexture;
import com.zendetor.emitter.SceneGroup;
import com.zendetor.emitter.SceneObject;
import com.zendetor.emitter.SensorBinder;
import com.zendetor.emitter.TextWidget;
import com.zendetor.emitter.TexturedElement;
import com.zendetor.emitter.WipeWaterWidget;
import com.themeengine.scene.factory.listener.NodeListener;
import com.galvoro.u2c8u2c8.u2c8u2c8.themeutil.ThemeFileUtils;

import java.util.List;
import java.util.Map;

import theme_engine.model.ModelNode;
import theme_engine.model.theme3d.DValueInterpolator;
import theme_engine.model.theme3d.Timer;
import theme_engine.model.theme3d.TimingAnimation;
import theme_engine.model.theme3d.ValueInterpolator;
import theme_engine.model.theme3d.WaveInterpolator;
import theme_engine.script.CommandHandler;
import theme_engine.model.theme3d.CameraPreview;
import theme_engine.model.theme3d.Flag;
import theme_engine.model.theme3d.FrameImage;
import theme_engine.model.theme3d.Group;
import theme_engine.model.theme3d.Image;
import theme_engine.model.theme3d.ImageSwitch;
import theme_engine.model.theme3d.ImageWiper;
import theme_engine.model.theme3d.LightTail;
import theme_engine.model.theme3d.Model;
import theme_engine.model.theme3d.ObjectAnimatorContainer;
import theme_engine.model.theme3d.ParallaxImage;
import theme_engine.model.theme3d.Particle2D;
import theme_engine.model.theme3d.ParticleEmitter;
import theme_engine.model.theme3d.ParticleLines;
import theme_engine.model.theme3d.ParticlePoint;
import theme_engine.model.theme3d.ParticleSpiral;
import theme_engine.model.theme3d.ParticleTail;
import theme_engine.model.theme3d.Path;
import theme_engine.model.theme3d.PhysicsWorld;
import theme_engine.model.theme3d.RootGroup;
import theme_engine.model.theme3d.Sphere;
import theme_engine.model.theme3d.Text;
import theme_engine.model.theme3d.Video;
import theme_engine.model.theme3d.WaterRipple;

/**
 * Builds scene objects from theme model nodes.
 */
public class ThemeNodeFactory {

    /**
     * Attribute keys that name script callbacks a node can carry, exposed as public constants.
     */
    public static final String ATTR_ON_ICON_START_DRAG = "onIconStartDrag";
    public static final String ATTR_ON_DESKTOP_EFFECT_START = "onDesktopEffectStart";
    public static final String ATTR_ON_ICON_END_DRAG = "onIconEndDrag";
    public static final String ATTR_ON_DESKTOP_EFFECT_END = "onDesktopEffectEnd";
    public static final String ATTR_INIT = "init";
    public static final String ATTR_ON_DRAW = "onDraw";
    public static final String ATTR_ON_UPDATE = "onUpdate";
    public static final String ATTR_ON_DRAW_START = "onDrawStart";
    public static final String ATTR_DRAW_WALLPAPER = "drawWallpaper";

    /**
     * Several builders read width and height through these constants and others through equal
     * literal strings, so renaming a constant here does not change the literals.
     */
    public static final String ATTR_TYPE = "type";
    public static final String ATTR_CONFIG = "config";
    public static final String ATTR_SRC = "src";
    public static final String ATTR_WIDTH = "width";
    public static final String ATTR_HEIGHT = "height";
    public static final String ATTR_GRID_UNIT = "gridUnit";
    public static final String ATTR_SEGS_W = "segsW";
    public static final String ATTR_SEGS_H = "segsH";

    public static final String ATTR_ANIMATION_MODE = "animationMode";
    /**
     * Read by createNode's Model branch. Map lookups are case-sensitive, so the lowercase spelling
     * of modelfile must match the theme data exactly.
     */
    public static final String ATTR_MODEL_FILE = "modelfile";
    public static final String ATTR_MODEL_TYPE = "modelType";

    /**
     * Radius, columns and rows are all required by createNode's Sphere branch.
     */
    public static final String ATTR_RADIUS = "radius";
    public static final String ATTR_COLUMNS = "columns";
    public static final String ATTR_ROWS = "rows";
    public static final String ATTR_ROTATION_Z = "rotationz";

    /**
     * Builds a group's subtree before configuring the group itself. Each child is first offered to
     * registerHandler, and only the children it declines are built through createNodeTree and
     * added, so handler nodes never enter the scene graph and Path children are skipped here. The
     * group's own attributes, the listener call and load run only after every child exists, so the
     * listener sees a fully populated group. A null child list gives an empty group.
     */
    private static SceneGroup attachParticleChildren(SceneGroup group, EffectContext ctx, ModelNode node, NodeListener visitor) {
        List<ModelNode> children = node.getChildren();
        if (children != null) {
            for (ModelNode child : children) {
                if (!registerHandler(ctx, child)) {
                    group.addChild(createNodeTree(ctx, child, visitor));
                }
            }
        }
        SceneObject.applyProperties(node.getAttrs(), group);
        visitor.onNodeCreated(group);
        group.load(node.getName());
        return group;
    }

    /**
     * Runs the same sequence as attachParticleChildren, but for an AnimatorHolder: handlers are
     * registered, the other children are built and added, then attributes, listener and load
     * follow in that order.
     */
    private static AnimatorHolder attachChildren(AnimatorHolder group, EffectContext ctx, ModelNode node, NodeListener visitor) {
        List<ModelNode> children = node.getChildren();
        if (children != null) {
            for (ModelNode child : children) {
                if (!registerHandler(ctx, child)) {
                    group.addChild(createNodeTree(ctx, child, visitor));
                }
            }
        }
        SceneObject.applyProperties(node.getAttrs(), group);
        visitor.onNodeCreated(group);
        group.load(node.getName());
        return group;
    }

    /**
     * Timers, interpolators and timing animations are script handlers, not scene objects: each is
     * registered under its name. Returns false for a scene object node; a Path counts as handled,
     * as createNodeTree attaches it to its owner.
     */
    public static boolean registerHandler(EffectContext ctx, ModelNode node) {
        CommandHandler handler;
        if (node instanceof Timer) {
            // Unlike the interpolators, a timer also gets ctx as its listener and the script
            // engine as its value source before it is registered.
            ScriptTimer timer = createBuilder(node);
            timer.setListener(ctx);
            timer.setValueSource(ctx.getScriptEngine());
            handler = timer;
        } else if (node instanceof ValueInterpolator) {
            handler = createRootGroupParams(node);
        } else if (node instanceof DValueInterpolator) {
            handler = createLayoutParams(node);
        } else if (node instanceof WaveInterpolator) {
            handler = createAnimatorParams(node);
        } else if (node instanceof TimingAnimation) {
            handler = createEmitterParams(node);
        } else {
            // Any other node is a scene object and gives false, except Path. A Path gives true
            // without being registered, so the group helpers skip it and leave paths to
            // createNodeTree.
            return node instanceof Path;
        }
        // Reached only for the five handler kinds. The handler is stored in the script engine's
        // registry under the node's name.
        ctx.getScriptEngine().getRegistry().register(node.getName(), handler);
        return true;
    }

    /**
     * Called by registerHandler for ValueInterpolator nodes. applyAttrs fills a fresh SpeedValue
     * from the node.
     */
    public static SpeedValue createRootGroupParams(ModelNode node) {
        return SpeedValue.applyAttrs(new SpeedValue(), node);
    }

    /**
     * Called by registerHandler for WaveInterpolator nodes.
     */
    public static Oscillator createAnimatorParams(ModelNode node) {
        return Oscillator.parseAttributes(new Oscillator(), node);
    }

    /**
     * Used for ObjectAnimatorContainer nodes. The holder is created with ctx, then filled and
     * loaded by attachChildren.
     */
    public static AnimatorHolder createObjectAnimator(EffectContext ctx, ModelNode node, NodeListener visitor) {
        return attachChildren(new AnimatorHolder(ctx), ctx, node, visitor);
    }

    /**
     * Called by registerHandler for TimingAnimation nodes.
     */
    public static AnimatorCommands createEmitterParams(ModelNode node) {
        return AnimatorCommands.parse(new AnimatorCommands(), node);
    }

    /**
     * Reads three constructor values, each defaulting to zero when its key is absent. maximum and
     * survivalDuration are parsed as integers, so a value such as "2.5" throws
     * NumberFormatException.
     */
    public static ParticleEmitter3 createParticleEmitter(EffectContext ctx, ModelNode node, NodeListener visitor) {
        Map<String, String> attrs = node.getAttrs();
        int maximum = 0;
        if (attrs.containsKey("maximum")) {
            maximum = Integer.parseInt(attrs.get("maximum"));
        }
        int survivalDuration = 0;
        if (attrs.containsKey("survivalDuration")) {
            survivalDuration = Integer.parseInt(attrs.get("survivalDuration"));
        }

        // The float constructor argument comes from the size key: "1.5" gives 1.5f, and an absent
        // key gives 0.
        float initVelocity = 0.f;
        if (attrs.containsKey("size")) {
            initVelocity = Float.parseFloat(attrs.get("size"));
        }

        ParticleEmitter3 emitter3 = new ParticleEmitter3(ctx, maximum, survivalDuration, initVelocity);

        // fromMap receives the whole attribute map, including the keys already consumed above. The
        // listener is then notified before load.
        ParticleEmitter3.fromMap(attrs, emitter3);
        visitor.onNodeCreated(emitter3);
        emitter3.load(node.getName());

        return emitter3;
    }

    /**
     * Unlike the other emitters, this one falls back to nonzero defaults when a key is absent: a
     * maximum of 1, 1 initial particle, width 1, length 32 and create speed 1.
     */
    public static ParticleEmitter2 createParticleLines(EffectContext ctx, ModelNode node, NodeListener visitor) {
        Map<String, String> attrs = node.getAttrs();
        int maximum = 1;
        int initcount = 1;
        float width = 1.0f;
        float length = 32.0f;
        int createSpeed = 1;

        if (attrs.containsKey("maximum")) {
            maximum = Integer.parseInt(attrs.get("maximum"));
        }

        if (attrs.containsKey("initcount")) {
            initcount = Integer.parseInt(attrs.get("initcount"));
        }

        if (attrs.containsKey("width")) {
            width = Float.parseFloat(attrs.get("width"));
        }

        if (attrs.containsKey("length")) {
            length = Float.parseFloat(attrs.get("length"));
        }
        if (attrs.containsKey("createSpeed")) {
            createSpeed = Integer.parseInt(attrs.get("createSpeed"));
        }

        // particleAlpha defaults to 255.0 and is parsed as a float, so "127.5" is kept as 127.5.
        float particleAlpha = 255.0f;
        if (attrs.containsKey("particleAlpha")) {
            particleAlpha = Float.parseFloat(attrs.get("particleAlpha"));
        }
        ParticleEmitter2 emitter2 = new ParticleEmitter2(ctx, maximum, initcount, width, length, createSpeed, particleAlpha);
        ParticleEmitter2.fromMap(attrs, emitter2);

        visitor.onNodeCreated(emitter2);
        emitter2.load(node.getName());

        return emitter2;
    }

    /**
     * Without a type key the effect type is "halo", and particlesMax defaults to 0. The type
     * string reaches the ParticleEffectItem constructor as written.
     */
    public static ParticleEffectItem createParticle2D(EffectContext ctx, ModelNode node, NodeListener visitor) {
        Map<String, String> attrs = node.getAttrs();

        String type = "halo";

        if (attrs.containsKey("type")) {
            type = attrs.get("type");
        }

        int particlesMax = 0;
        if (attrs.containsKey("particlesMax")) {
            particlesMax = Integer.parseInt(attrs.get("particlesMax"));
        }

        ParticleEffectItem effect2 = new ParticleEffectItem(ctx, type, particlesMax);

        ParticleEffectItem.fromMap(attrs, effect2);
        visitor.onNodeCreated(effect2);
        effect2.load(node.getName());
        return effect2;
    }

    /**
     * Called by registerHandler for DValueInterpolator nodes.
     */
    public static RotationValue createLayoutParams(ModelNode node) {
        return RotationValue.parse(new RotationValue(), node);
    }

    /**
     * Constructs the object for Image, FrameImage, Model, Sphere and LightTail nodes; any other
     * node gives null. Only the FrameImage branch applies parameters here, and buildNode applies
     * the general attributes afterwards.
     */
    public static SceneObject createNode(EffectContext ctx, ModelNode node) {
        SceneObject mNode = null;
        if (node instanceof theme_engine.model.theme3d.Image) {
            Map<String, String> attrs = node.getAttrs();
            // An absent width or height falls back to the density defaults. This branch reads the
            // literal keys, while the FrameImage branch reads the equal ATTR_ constants.
            float width = DensityUtil.DEFAULT_WIDTH;
            float height = DensityUtil.DEFAULT_HEIGHT;
            if (attrs.containsKey("width")) {
                width = Float.parseFloat(attrs.get("width"));
            }
            if (attrs.containsKey("height")) {
                height = Float.parseFloat(attrs.get("height"));
            }
            mNode = new ImageBuilder(ctx, width, height);
        } else if (node instanceof FrameImage) {
            Map<String, String> attrs = node.getAttrs();
            float width = DensityUtil.DEFAULT_WIDTH;
            float height = DensityUtil.DEFAULT_HEIGHT;
            if (attrs.containsKey(ATTR_WIDTH)) {
                width = Float.parseFloat(attrs.get(ATTR_WIDTH));
            }
            if (attrs.containsKey(ATTR_HEIGHT)) {
                height = Float.parseFloat(attrs.get(ATTR_HEIGHT));
            }
            mNode = new FrameImageWidget(ctx, width, height);
            FrameImageWidget.applyParams(ctx, attrs, (FrameImageWidget) mNode);
        } else if (node instanceof Model) {
            // modelType must be present and is compared case-sensitively. "OBJ" loads modelFile as
            // an ObjModel, "DAE" also passes the animationMode attribute, and any other value
            // leaves mNode null.
            String modelType = (String) node.getAttrs().get(ATTR_MODEL_TYPE);
            String modelFile = (String) node.getAttrs().get(ATTR_MODEL_FILE);
            if (modelType.equals("OBJ")) {
                mNode = new ObjModel(ctx, modelFile);
            } else if (modelType.equals("DAE")) {
                String animationMode = (String) node.getAttrs().get(ATTR_ANIMATION_MODE);
                mNode = new DaeFrameReset(ctx, modelFile, animationMode);
            }
        } else if (node instanceof Sphere) {
            // All three sphere attributes are required, because a missing one makes valueOf throw
            // instead of taking a default. For radius="50", columns="16" and rows="8", the texture
            // is built with 50.0f, 16 and 8.
            float radius = Float.valueOf((String) node.getAttrs().get(ATTR_RADIUS)).floatValue();
            int columns = Integer.valueOf((String) node.getAttrs().get(ATTR_COLUMNS)).intValue();
            int rows = Integer.valueOf((String) node.getAttrs().get(ATTR_ROWS)).intValue();
            mNode = new ScaledTexture(ctx, radius, columns, rows);
        } else if (node instanceof LightTail) {
            String imageType = "";
            mNode = new CircleMotion(ctx, 0.0f, imageType);
        }
        return mNode;
    }

    /**
     * Fallback builder. After createNode constructs the object, TexturedElement instances get the
     * textured parameter set and all other objects get only the common SceneObject properties. The
     * name comes from the name attribute rather than node.getName(), and load runs before the
     * listener is notified, the reverse of most builders here.
     */
    public static SceneObject buildNode(EffectContext context, ModelNode node, NodeListener visitor) {
        Map<String, String> attributes = node.getAttrs();

        SceneObject element = createNode(context, node);

        if (element instanceof TexturedElement) {
            TexturedElement.applyParams(attributes, (TexturedElement) element);
        } else {
            SceneObject.applyProperties(attributes, element);
        }
        String name = attributes.get("name");
        element.load(name);
        visitor.onNodeCreated(element);
        return element;
    }

    /**
     * A value with the xxhdpi marker is treated as dp: "12xxhdpi" loses the marker, parses to 12.0
     * and is converted with DensityUtil.dpToPx, while a plain "12" is returned as 12.0. replace
     * strips every occurrence of the marker. A null argument or a non-numeric remainder throws.
     */
    public static float parseDimension(String dimension) {
        float val;
        if (dimension.contains("xxhdpi")) {
            dimension = dimension.replace("xxhdpi", "");
            val = Float.parseFloat(dimension);
            val = DensityUtil.dpToPx(val);
        } else {
            val = Float.parseFloat(dimension);
        }
        return val;
    }

    /**
     * Called by registerHandler for Timer nodes, which then wires the timer's listener and value
     * source.
     */
    public static ScriptTimer createBuilder(ModelNode node) {
        return ScriptTimer.parse(new ScriptTimer(), node);
    }

    /**
     * Used for Group nodes: a plain SceneGroup filled by the shared child pass.
     */
    public static SceneGroup createParticleContainer(EffectContext ctx, ModelNode node, NodeListener visitor) {
        return attachParticleChildren(new SceneGroup(ctx), ctx, node, visitor);
    }

    /**
     * Used for RootGroup nodes: a BasicLayer filled by the same child pass as a plain group.
     */
    public static SceneGroup createRootGroup(EffectContext ctx, ModelNode node, NodeListener visitor) {
        return attachParticleChildren(new BasicLayer(ctx), ctx, node, visitor);
    }

    /**
     * The defaults differ from the other emitters: size 64, lifespan 180, force 1, create speed 2
     * and 100 initial particles, while maximum still defaults to 0.
     */
    public static ParticleLayer createParticleSpiral(EffectContext ctx, ModelNode node, NodeListener visitor) {

        Map<String, String> attributes = node.getAttrs();

        int maximum = 0;
        float initVelocity = 64.0f;
        int survivalDuration = 180;
        float force = 1.f;
        int createSpeed = 2;
        int initcount = 100;
        if (attributes.containsKey("maximum")) {
            maximum = Integer.parseInt(attributes.get("maximum"));
        }

        if (attributes.containsKey("size")) {
            initVelocity = Float.parseFloat(attributes.get("size"));
        }
        // The duration here is read from lifespan, not from survivalDuration as in
        // createParticleEmitter and createParticleTail.
        if (attributes.containsKey("lifespan")) {
            survivalDuration = Integer.parseInt(attributes.get("lifespan"));
        }

        if (attributes.containsKey("force")) {
            force = Float.parseFloat(attributes.get("force"));
        }

        if (attributes.containsKey("createSpeed")) {
            createSpeed = Integer.parseInt(attributes.get("createSpeed"));
        }

        if (attributes.containsKey("initcount")) {
            initcount = Integer.parseInt(attributes.get("initcount"));
        }

        float cx = 0, cy = 0, cz = 0;
        if (attributes.containsKey("centerX")) {
            cx = Float.parseFloat(attributes.get("centerX"));
        }
        if (attributes.containsKey("centerY")) {
            cy = Float.parseFloat(attributes.get("centerY"));
        }
        if (attributes.containsKey("centerZ")) {
            cz = Float.parseFloat(attributes.get("centerZ"));
        }

        // Argument order matters. The layer receives maximum, size, lifespan, force, the x and y
        // centre, create speed and initial count. applyParams then applies the whole attribute
        // map.
        ParticleLayer layer = new ParticleLayer(ctx, maximum, initVelocity, survivalDuration, force, cx, cy, createSpeed, initcount);
        ParticleLayer.applyParams(attributes, layer);

        visitor.onNodeCreated(layer);
        layer.load(node.getName());
        return layer;
    }

    /**
     * count and size both default to 0. size goes through parseDimension, so "4xxhdpi" is
     * converted from dp while "4" stays 4.0.
     */
    public static ParticleEffect createParticlePoint(EffectContext ctx, ModelNode node, NodeListener visitor) {
        Map<String, String> attributes = node.getAttrs();

        int count = 0;
        float size = 0;

        if (attributes.containsKey("count")) {
            count = Integer.parseInt(attributes.get("count"));
        }

        if (attributes.containsKey("size")) {
            String sizeStr = attributes.get("size");
            size = parseDimension(sizeStr);
        }


        ParticleEffect effect = new ParticleEffect(ctx, count, size);
        // duration is optional and is set after construction. When it is absent, setDuration is
        // never called and the effect keeps the value its constructor gave it.
        if (attributes.containsKey("duration")) {
            effect.setDuration(Integer.parseInt(attributes.get("duration")));
        }

        // Applies the same textured parameter set that buildNode uses for TexturedElement results.
        TexturedElement.applyParams(attributes, effect);

        visitor.onNodeCreated(effect);
        effect.load(node.getName());
        return effect;
    }

    /**
     * Width and height are read only when a texture attribute is present, defaulting to 100 each.
     * Without a texture the size keys are ignored and the context-only constructor is used.
     */
    public static RippleWaterWidget createWaterRipple(EffectContext ctx, ModelNode node, NodeListener visitor) {

        Map<String, String> attributes = node.getAttrs();
        RippleWaterWidget widget;
        if (attributes.containsKey("texture")) {
            float width = 100;
            float height = 100;
            if (attributes.containsKey("width")) {
                width = Float.parseFloat(attributes.get("width"));
            }


            if (attributes.containsKey("height")) {
                height = Float.parseFloat(attributes.get("height"));
            }

            widget = new RippleWaterWidget(ctx, width, height);
        } else {
            widget = new RippleWaterWidget(ctx);
        }

        RippleWaterWidget.applyParams(attributes, widget);

        // Here load runs before the listener is notified, as in createFlag and buildNode.
        widget.load(node.getName());

        visitor.onNodeCreated(widget);

        return widget;
    }

    /**
     * fromConfig does all the attribute parsing; this method only notifies the listener and loads
     * the controller by name.
     */
    public static CameraController createCameraPreview(EffectContext ctx, ModelNode node, NodeListener visitor) {
        CameraController controller = CameraController.fromConfig(node.getAttrs(), ctx);
        visitor.onNodeCreated(controller);

        controller.load(node.getName());
        return controller;
    }

    /**
     * As with the camera preview, all parsing happens in fromParams, and the listener is notified
     * before load.
     */
    public static TextWidget createText(EffectContext ctx, ModelNode node, NodeListener visitor) {

        TextWidget text = TextWidget.fromParams(node.getAttrs(), ctx);

        visitor.onNodeCreated(text);
        text.load(node.getName());
        return text;
    }

    /**
     * Returns null when type is neither "SVG" nor "STR" (the comparison is case-sensitive, and a
     * missing type also fails it), or when the chosen source attribute is null or empty. SVG paths
     * read their data from a stream the theme opens for pathFile, and STR paths use the pathStr
     * value itself. No listener is notified and load is not called; createNodeTree attaches the
     * result as an animator.
     */
    public static PathAnimator createPath(EffectContext ctx, ModelNode node) {
        Map<String, String> attrs = node.getAttrs();

        PathAnimator mPath = null;
        String type = attrs.get("type");
        if ("SVG".equals(type)) {
            String pathFile = attrs.get("pathFile");

        	if (!TextUtils.isEmpty(pathFile)) {
                mPath = new PathAnimator(ctx, ctx.getTheme().openStream(pathFile));
            }
        } else if ("STR".equals(type)) {
            String pathData = attrs.get("pathStr");

            if (!TextUtils.isEmpty(pathData)) {
                mPath = new PathAnimator(ctx, pathData);
            }
        }

        // applyAttributes receives the full map, including the type and source keys, and its
        // result is what this method returns.
        if (mPath != null) {
            return PathAnimator.applyAttributes(attrs, mPath);
        }
        return null;
    }

    /**
     * Defaults are 100 by 100 with a grid unit of 40. gridUnit must be a whole number, while width
     * and height accept decimals.
     */
    public static ClothGrid createFlag(EffectContext ctx, ModelNode node, NodeListener visitor) {

        Map<String, String> attrs = node.getAttrs();

        float width = 100;
        if (attrs.containsKey(ATTR_WIDTH)) {
            width = Float.parseFloat(attrs.get(ATTR_WIDTH));
        }

        float height = 100;
        if (attrs.containsKey(ATTR_HEIGHT)) {
            height = Float.parseFloat(attrs.get(ATTR_HEIGHT));
        }

        int gridUnit = 40;
        if (attrs.containsKey(ATTR_GRID_UNIT)) {
            gridUnit = Integer.parseInt(attrs.get(ATTR_GRID_UNIT));
        }

        ClothGrid flag = new ClothGrid(ctx, width, height, gridUnit);

        // The flag reuses the water ripple attribute parsing
        RippleWaterWidget.applyParams(attrs, flag);

        // load runs before the listener here, matching createWaterRipple.
        flag.load(node.getName());
        visitor.onNodeCreated(flag);

        return flag;
    }


    /**
     * config is passed to the constructor as read, so it is null when the key is absent. Width and
     * height are parsed as floats and truncated toward zero, so "320.7" becomes 320 and "-0.5"
     * becomes 0. Absent keys leave -1, which setGravity receives unchanged.
     */
    public static GravityNode createPhysicsWorld(EffectContext ctx, ModelNode node, NodeListener visitor) {

        Map<String, String> attrs = node.getAttrs();
        String config = attrs.get("config");
        GravityNode mPhysics = new GravityNode(ctx, config);

        int w = -1;
        int h = -1;

        if (attrs.containsKey("width")) {
            w = (int) Float.parseFloat(attrs.get("width"));
        }

        if (attrs.containsKey("height")) {
            h = (int) Float.parseFloat(attrs.get("height"));
        }

        mPhysics.setGravity(w, h);
        visitor.onNodeCreated(mPhysics);

        mPhysics.load(node.getName());

        return mPhysics;
    }

    public static AssetSprite createVideo(EffectContext ctx, ModelNode node, NodeListener visitor) {
        Map<String, String> attributes = node.getAttrs();

        String src = attributes.get("src");
        // The src path is resolved against the theme's path for the current density before
        // construction. setProperties below still receives the raw map, not the resolved path.
        String realSrc = ThemeFileUtils.resolveDensityPath(ctx.getContext(), ctx.getTheme().getPath(), src);

        // -1 marks a dimension the node did not specify.
        float width = -1;
        float height = -1;

        if (attributes.containsKey("width")) {
            width = Float.parseFloat(attributes.get("width"));
        }

        if (attributes.containsKey("height")) {
            height = Float.parseFloat(attributes.get("height"));
        }

        AssetSprite video = new AssetSprite(ctx, width, height, realSrc);

        video.setProperties(attributes);

        visitor.onNodeCreated(video);
        video.load(node.getName());
        return video;
    }

    /**
     * The steps run in order: parameters, listener, load, then bindScripts, so scripts are bound
     * only after the switcher has been loaded under its name.
     */
    public static TransformSwitcher createImageSwitch(EffectContext ctx, ModelNode node, NodeListener visitor) {
        Map<String, String> attributes = node.getAttrs();
        TransformSwitcher imageSwitch = new TransformSwitcher(ctx);

        TransformSwitcher.applyParams(ctx, attributes, imageSwitch);
        visitor.onNodeCreated(imageSwitch);

        imageSwitch.load(node.getName());
        imageSwitch.bindScripts();

        return imageSwitch;
    }

    /**
     * Takes the same three inputs with zero defaults as createParticleEmitter, with size again
     * feeding the float argument, before fromMap applies the rest of the map.
     */
    public static OrbitSpeedWidget createParticleTail(EffectContext ctx, ModelNode node, NodeListener visitor) {
        Map<String, String> attributes = node.getAttrs();

        int maximum = 0;
        if (attributes.containsKey("maximum")) {
            maximum = Integer.parseInt(attributes.get("maximum"));
        }

        int survivalduration = 0;
        if (attributes.containsKey("survivalDuration")) {
            survivalduration = Integer.parseInt(attributes.get("survivalDuration"));
        }

        float initVelocity = 0f;
        if (attributes.containsKey("size")) {
            initVelocity = Float.parseFloat(attributes.get("size"));
        }


        OrbitSpeedWidget particleTail = new OrbitSpeedWidget(ctx, maximum, survivalduration, initVelocity);

        OrbitSpeedWidget.fromMap(attributes, particleTail);
        visitor.onNodeCreated(particleTail);

        particleTail.load(node.getName());

        return particleTail;
    }

    /**
     * A config attribute selects a different class. With config, a SensorBinder is built from it
     * and the size keys are ignored. Without config, a ParallaxLayer is sized from width and
     * height (density defaults when absent) and receives applyParams. The listener and load steps
     * run for both.
     */
    public static SceneObject createParallaxImage(EffectContext ctx, ModelNode node, NodeListener visitor) {
        Map<String, String> attributes = node.getAttrs();
        SceneObject widget;
        String config = attributes.get("config");
        if (config != null) {
            widget = new SensorBinder(ctx, config);
        } else {
            float width = DensityUtil.DEFAULT_WIDTH;
            float height = DensityUtil.DEFAULT_HEIGHT;

            if (attributes.containsKey(ATTR_WIDTH)) {
                width = Float.parseFloat(attributes.get(ATTR_WIDTH));
            }

            if (attributes.containsKey(ATTR_HEIGHT)) {
                height = Float.parseFloat(attributes.get(ATTR_HEIGHT));
            }

            widget = new ParallaxLayer(ctx, width, height);
            ParallaxLayer.applyParams(attributes, (ParallaxLayer) widget);
        }
        visitor.onNodeCreated(widget);
        widget.load(node.getName());

        return widget;
    }

    /**
     * Width and height default to -1 and are parsed as integers, so "100.5" throws
     * NumberFormatException here although createFlag would accept it.
     */
    public static WipeWaterWidget createImageWiper(EffectContext ctx, ModelNode node, NodeListener visitor) {

        Map<String, String> attributes = node.getAttrs();
        int width = -1;
        int height = -1;
        if (attributes.containsKey("width")) {
            width = Integer.parseInt(attributes.get("width"));
        }

        if (attributes.containsKey("height")) {
            height = Integer.parseInt(attributes.get("height"));
        }
        WipeWaterWidget imageWiper = new WipeWaterWidget(ctx, width, height);

        WipeWaterWidget.parseConfig(attributes, imageWiper);
        visitor.onNodeCreated(imageWiper);
        imageWiper.load(node.getName());

        return imageWiper;
    }

    /**
     * Entry point for one node. The instanceof chain is tested from top to bottom, the first match
     * wins, and buildNode handles every type not listed. Only the group builders visit children;
     * for every other node, Path children are the only ones handled, and only after the object
     * exists.
     */
    public static SceneObject createNodeTree(EffectContext ctx, ModelNode node, NodeListener visitor) {

        SceneObject object = null;

        if (node instanceof Group) {
            object = createParticleContainer(ctx, node, visitor);
        } else if (node instanceof ObjectAnimatorContainer) {
            object = createObjectAnimator(ctx, node, visitor);
        } else if (node instanceof RootGroup) {
            object = createRootGroup(ctx, node, visitor);
        } else if (node instanceof ParticleEmitter) {
            object = createParticleEmitter(ctx, node, visitor);
        } else if (node instanceof ParticlePoint) {
            object = createParticlePoint(ctx, node, visitor);
        } else if (node instanceof ParticleSpiral) {
            object = createParticleSpiral(ctx, node, visitor);
        } else if (node instanceof Particle2D) {
            object = createParticle2D(ctx, node, visitor);
        } else if (node instanceof ParticleLines) {
            object = createParticleLines(ctx, node, visitor);
        } else if (node instanceof ImageSwitch) {
            object = createImageSwitch(ctx, node, visitor);
        } else if (node instanceof WaterRipple) {
            object = createWaterRipple(ctx, node, visitor);
        } else if (node instanceof ParticleTail) {
            object = createParticleTail(ctx, node, visitor);
        } else if (node instanceof ParallaxImage) {
            object = createParallaxImage(ctx, node, visitor);
        } else if (node instanceof ImageWiper) {
            object = createImageWiper(ctx, node, visitor);
        } else if (node instanceof CameraPreview) {
            object = createCameraPreview(ctx, node, visitor);
        } else if (node instanceof Text) {
            object = createText(ctx, node, visitor);
        } else if (node instanceof Flag) {
            object = createFlag(ctx, node, visitor);
        } else if (node instanceof PhysicsWorld) {
            object = createPhysicsWorld(ctx, node, visitor);
        } else if (node instanceof Video) {
            object = createVideo(ctx, node, visitor);
        } else {
            object = buildNode(ctx, node, visitor);
        }

        // Path children are registered by name and attached to the object as animators
        List<ModelNode> children = node.getChildren();
        if (children != null && children.size() > 0) {
            for (ModelNode child : children) {
                if (child instanceof Path) {
                    PathAnimator mPath = createPath(ctx, child);
                    if (mPath != null) {
                        // Paths are stored under the child's name in ctx.getRegistry().getPaths(),
                        // reached differently from the script engine's registry that
                        // registerHandler uses. A path that createPath rejects is neither stored
                        // nor attached.
                        ctx.getRegistry().getPaths().put(child.getName(), mPath);
                        object.addAnimator(mPath);
                    }
                }
            }
        }

        return object;
    }
}
