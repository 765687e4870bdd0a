/*
 * Builds the fire wallpaper scene. A root group holds a mountain background and a lowered floor
 * group, which contains the floor, the lava and an ember emitter; a light-beam effect stands apart
 * from the groups. The root group's update task, FireSpinAnimation, rotates the whole tree each
 * frame from the two spinners. registerUpdaters, called last, connects touch, toggle and other
 * listeners that act on these fields, and onSizeChanged rescales the layout relative to a 1080 px
 * width.
 */
package com.ixlara.wallpaper.effect.themes.scenes;

import com.cmcm.gl.engine.c3dengine.GLUtils.DensityUtil;
import com.zendetor.engine.core.EffectContext;
import com.raltaria.commands.RotationValue;
import com.ixlara.wallpaper.effect.base.ThemeScene;
import com.zendetor.emitter.ParticleEffect;
import com.zendetor.emitter.ParticleEmitter3;
import com.zendetor.emitter.SceneGroup;
import com.zendetor.emitter.SceneObject;
import com.themeengine.scene.factory.emitter.ObjModel;

public class FireThemeView extends ThemeScene {
    private ObjModel bgLayer;
    private SceneGroup floorGroup;
    /**
     * Yaw spinner whose target FireSpinAnimation sets from the horizontal offset; its value
     * becomes the root group's Y rotation.
     */
    RotationValue spinnerA;
    /**
     * Spinner held to the range 0 to 40 and applied as the root group's X rotation.
     */
    RotationValue ringSpinner;
    SceneGroup rootGroup;
    /**
     * Ember emitter whose count and speeds FireEmitterPresetSwitch swaps between two presets.
     */
    ParticleEmitter3 particles;
    /**
     * Particle burst that FireThemeTouchMoveListener starts at the touched world point.
     */
    ParticleEffect lightBeam;

    public FireThemeView(EffectContext context) {
        super(context);
        this.initScene();
    }

    private void initScene() {
        this.spinnerA = new RotationValue();
        this.spinnerA.setSpeed(0.175F);
        this.ringSpinner = new RotationValue();
        this.ringSpinner.setSpeed(0.175F);
        this.ringSpinner.setLimitRange(0.0F, 40.0F);
        this.rootGroup = new SceneGroup(this.context);
        FireSpinAnimation spinAnimation = new FireSpinAnimation(this);
        this.rootGroup.setUpdateTask(spinAnimation);
        this.addObject((SceneObject) this.rootGroup);
        this.floorGroup = new SceneGroup(this.context);
        // Lowers the floor, lava and emitter together by a density-scaled 600.
        this.floorGroup.getPosition().y = -DensityUtil.scale(600.0F);
        this.addObject((SceneObject) this.floorGroup);
        ObjModel background = new ObjModel(this.context, "fire_theme_bg");
        this.bgLayer = background;
        background.setTexture("theme_fire_mountain");
        background.setScale(80.0F);
        background.getPosition().y = DensityUtil.scale(-900.0F);
        background.setDepthTestEnabled(true);
        // Each model is added both as a child of its group and to the scene through addObject.
        this.rootGroup.addChild(background);
        this.addObject(background);
        ObjModel floor = new ObjModel(this.context, "fire_theme_floor");
        floor.setTexture("floor_col_grad");
        floor.setShaderProgram("fire_theme_skull_vsh", "fire_theme_skull_fsh");
        floor.setDepthTestEnabled(true);
        floor.setLightPosition(0.0F, 300.0F, 1000.0F);
        floor.setScale(60.0F);
        this.floorGroup.addChild(floor);
        this.addObject(floor);
        ObjModel lava = new ObjModel(this.context, "fire_theme_lava");
        lava.setScale(57.0F);
        lava.setTexture("skull_col_grad");
        lava.setShaderProgram("fire_theme_lava_vsh", "fire_theme_lava_fsh");
        lava.setDepthTestEnabled(true);
        lava.setLightPosition(0.0F, 300.0F, 1000.0F);
        this.floorGroup.addChild(lava);
        this.addObject(lava);
        // The emitter starts with the low preset that FireEmitterPresetSwitch restores on
        // deactivation.
        this.particles = new ParticleEmitter3(this.context, 100, 3000, 32.0F);
        this.particles.setMinX(0.0F);
        this.particles.setMaxX(10.0F);
        this.particles.setRandomX(true);
        this.particles.setMinZ(0.0F);
        this.particles.setMaxZ(10.0F);
        this.particles.setRandomZ(true);
        this.particles.setSpeedMax(7.0F);
        this.particles.setSpeedMin(5.0F);
        this.particles.setOneShot(false);
        this.particles.setColors(new int[]{-5689331, -2406134, -1351670, -1073083});
        this.particles.setDepthTestEnabled(true);
        this.particles.setEmitCount(20);
        // Raises the emitter 200 units inside the floor group.
        this.particles.getPosition().y = 200.0F;
        this.floorGroup.addChild(this.particles);
        this.addObject(this.particles);
        // Beam size and speed are converted from dp so they scale with screen density.
        float beamSize = this.context.getScreenInfo().dpToPx(32.0F);
        float beamSpeed = this.context.getScreenInfo().dpToPx(20.0F);
        this.lightBeam = new ParticleEffect(this.context, 50, beamSize);
        this.lightBeam.setColors(new int[]{-5689331, -2406134, -1351670, -1073083});
        this.lightBeam.setSpeedX(0.0F, beamSpeed, true);
        this.lightBeam.setSpeedY(0.0F, beamSpeed, true);
        this.lightBeam.setSpeedZ(0.0F, beamSpeed, true);
        this.addObject(this.lightBeam);
        // floorGroup joins rootGroup only after its children are in place; it was already added to
        // the scene through addObject.
        this.rootGroup.addChild((SceneObject) this.floorGroup);
        // Listeners are registered last, so every field they read is already built.
        this.registerUpdaters();
    }

    @Override
    public void onSizeChanged(int width, int height) {
        // Scale relative to a 1080px-wide reference layout
        float ratio = (float)width / 1080.0F;
        // For example, a 720 px width gives about 0.667, and 1440 gives about 1.333.
        this.bgLayer.setUnitScale(ratio);
        this.floorGroup.setUnitScale(ratio);
        // Bounds are recomputed after the unit scale changes.
        this.rootGroup.updateBounds();
        this.lightBeam.updateBounds();
    }

    public void registerUpdaters() {
        this.touchListener = new FireThemeTouchMoveListener(this);
        this.context.getListenerRegistry().register(this.touchListener);
        this.emitterPresetSwitch = new FireEmitterPresetSwitch(this);
        this.context.getListenerRegistry().register(this.emitterPresetSwitch);
        this.scrollSpinUpdater = new FireSensorListener(this);
        // Unlike the other listeners, this one is registered with an extra argument of 9.
        this.context.getListenerRegistry().register(this.scrollSpinUpdater, 9);
        this.offsetListener = new OffsetChangeListener(this);
        this.context.getListenerRegistry().register(this.offsetListener);
    }
}
