/*
 * Describes this package's model set through the ModelDescriptor methods: a path suffix naming an
 * XML file under a theme folder, the package prefix for entity class names, and the fixed set of
 * node keys. Each of the 32 keys equals the simple name of a node class in this package, so prefix
 * plus key gives a full class name.
 */
package theme_engine.model.theme3d;

import java.util.HashSet;
import java.util.Set;

import theme_engine.ModelConstants;
import theme_engine.ModelDescriptor;

public class Theme3dArgs implements ModelConstants, ModelDescriptor {

    /**
     * Filled once in the static block and shared by every instance; holds raw String keys.
     */
    private static final Set MODEL_KEY_SET = new HashSet();

    static {
        // Keys must match class names exactly and case-sensitively, for example "Sphere" pairs
        // with the Sphere class.
        MODEL_KEY_SET.add("Theme");
        MODEL_KEY_SET.add("Wallpaper");
        MODEL_KEY_SET.add("Model");
        MODEL_KEY_SET.add("ElementEffectCore");
        MODEL_KEY_SET.add("Sphere");
        MODEL_KEY_SET.add("LightTail");
        MODEL_KEY_SET.add("Group");
        MODEL_KEY_SET.add("ObjectAnimatorContainer");
        MODEL_KEY_SET.add("RootGroup");
        MODEL_KEY_SET.add("Flag");
        MODEL_KEY_SET.add("Image");
        MODEL_KEY_SET.add("FrameImage");
        MODEL_KEY_SET.add("ParallaxImage");
        MODEL_KEY_SET.add("ImageSwitch");
        MODEL_KEY_SET.add("Particle2D");
        MODEL_KEY_SET.add("CameraPreview");
        MODEL_KEY_SET.add("Text");
        MODEL_KEY_SET.add("ValueInterpolator");
        MODEL_KEY_SET.add("DValueInterpolator");
        MODEL_KEY_SET.add("TimingAnimation");
        MODEL_KEY_SET.add("WaveInterpolator");
        MODEL_KEY_SET.add("ParticleEmitter");
        MODEL_KEY_SET.add("ParticlePoint");
        MODEL_KEY_SET.add("ParticleSpiral");
        MODEL_KEY_SET.add("ParticleLines");
        MODEL_KEY_SET.add("WaterRipple");
        MODEL_KEY_SET.add("PhysicsWorld");
        MODEL_KEY_SET.add("Video");
        MODEL_KEY_SET.add("Timer");
        MODEL_KEY_SET.add("ParticleTail");
        MODEL_KEY_SET.add("ImageWiper");
        MODEL_KEY_SET.add("Path");
    }

    @Override
    public String getPathSuffix() {
        return "/theme/launcher_theme_3d_model.xml";
    }

    @Override
    public String getEntityFullClassnamePrefix() {
        // Joined with a key such as "Sphere" this gives "theme_engine.model.theme3d.Sphere"; the
        // trailing dot is required for that.
        return "theme_engine.model.theme3d.";
    }

    @Override
    public Set getModelKeySet() {
        // Returns the shared static set itself, not a copy, so any change a caller makes is seen
        // by every instance.
        return MODEL_KEY_SET;
    }

}
