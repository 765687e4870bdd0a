/*
 * Runs whole themes through the engine. Before each test, build starts a SceneRenderer over a
 * do-nothing engine, loads the theme under src/main/theme and sizes a Scene. Each test then drives
 * frames, events or touches and reads objects back by name from the script registry. load parses a
 * model directory with ThemeXMLParser and wraps it in an EffectContext and EffectScene. loadModel
 * writes an XML string into a temporary theme folder and loads that instead. Each load replaces
 * mCtx, so find always looks in the most recently loaded theme.
 */
package com.zendetor.engine.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.view.SurfaceView;

import com.cmcm.gl.engine.c3dengine.EngineRenderer;
import com.cmcm.gl.engine.c3dengine.GLEngineBase;
import com.cmcm.gl.engine.c3dengine.egl.SceneRenderer;
import com.cmcm.gl.engine.c3dengine.objects.Shape2;
import com.cmcm.gl.engine.scene.Scene;
import com.themekit.engine.loader.ThemeLoader;
import com.zendetor.emitter.SceneGroup;
import com.zendetor.emitter.SceneObject;
import com.zendetor.emitter.runtime.scene.EffectScene;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import theme_engine.ThemeXMLParser;
import theme_engine.model.ModelNode;
import theme_engine.model.theme3d.Theme3dArgs;
import theme_engine.script.ScriptCompiler;
import theme_engine.script.ScriptEngine;
import theme_engine.script.binscript.ScriptLineConverter;

@RunWith(RobolectricTestRunner.class)
public class ThemeSceneTest {
    private EffectContext mCtx;
    private EffectScene mScene;

    @Rule
    public TemporaryFolder mTmp = new TemporaryFolder();

    /**
     * Parses first, so the engine already holds the model's scripts when the context and scene are
     * built on it; the size is set after the model is attached.
     */
    private EffectScene load(String dir) {
        ScriptEngine engine = new ScriptEngine();
        ModelNode root = new ThemeXMLParser(engine, new Theme3dArgs()).loadModel(dir, null);
        mCtx = new EffectContext(RuntimeEnvironment.getApplication(), engine, dir);
        EffectScene scene = new EffectScene(mCtx);
        scene.attachModel(root);
        scene.onSizeChanged(1080, 1920);
        return scene;
    }

    /** Loads a theme whose 3D model is the given text. */
    private EffectScene loadModel(String xml) throws IOException {
        // The model is read from theme/launcher_theme_3d_model.xml under the directory that load
        // is given.
        File model = new File(mTmp.getRoot(), "theme/launcher_theme_3d_model.xml");
        model.getParentFile().mkdirs();
        FileWriter out = new FileWriter(model);
        out.write(xml);
        out.close();
        return load(mTmp.getRoot().getPath());
    }

    /** The engine the scene runs in: its event queue (timers post to it) and GL modules. */
    static void startEngine() {
        // Only the construction matters here. The GLEngineBase subclass ignores frames and render
        // requests and has no renderer or surface view, because the tests draw by calling
        // drawFrame themselves.
        new SceneRenderer(new GLEngineBase(RuntimeEnvironment.getApplication()) {
            public void onFrame() {
            }

            public EngineRenderer getRenderer() {
                return null;
            }

            public SurfaceView getSurfaceView() {
                return null;
            }

            public void requestRender() {
            }
        });
    }

    @Before
    public void build() {
        startEngine();
        // A relative path, resolved against the working directory the tests run in.
        mScene = load("src/main/theme");
        new Scene().setSize(1080, 1920);
    }

    private SceneObject find(String name) {
        return (SceneObject) mCtx.getScriptEngine().getRegistry().findHandler(name);
    }

    @Test
    public void scriptsAndPathsDriveTheSceneFrameByFrame() {
        float moonX = find("moon").getPosition().x;
        for (int i = 0; i < 5; i++) {
            // Delivers queued events, such as timer posts, before each frame so timer tasks run
            // alongside drawing.
            GLEngineBase.getEventDispatcher().dispatchEvents();
            mScene.drawFrame(null);
        }
        // After five frames the root group holds 3 children.
        assertEquals(3, ((SceneGroup) find("root")).getChildCount());
        assertEquals(10f, find("star").getRotation().z, 0.01f);
        assertNotEquals(moonX, find("moon").getPosition().x);
        // the timer task scales the moon by the wave value plus 1.2
        assertEquals(1.2f, find("moon").getNode().getScaleUnit(), 0.001f);
    }

    @Test
    public void touchesReachTheScriptHooksWithTheirPoint() throws Exception {
        loadModel("<Theme name=\"t\"><RootGroup name=\"root\"><Image name=\"dot\" width=\"10\" height=\"10\">"
                + "<Script><Function action=\"onUpdate\"/><Function action=\"onTouchDown\">"
                + "<ExperimentCallMethod model=\"dot\" method=\"setX\" args=\"onTouchDown_x\"/></Function>"
                + "<Function action=\"onTouchUp\"><ExperimentCallMethod model=\"dot\" method=\"setY\" args=\"onTouchUp_y\"/>"
                + "</Function></Script></Image></RootGroup></Theme>");

        mCtx.getTouchManager().dispatch(EffectContext.TOUCH_DOWN, 120, 300);
        mCtx.getTouchManager().dispatch(EffectContext.TOUCH_UP, 130, 310);
        // Down at (120, 300) then up at (130, 310): x comes from the down point, 120, and y from
        // the up point, 310.
        assertEquals(120f, find("dot").getPosition().x, 0f);
        assertEquals(310f, find("dot").getPosition().y, 0f);

        // a destroyed object's hooks no longer run against its dropped node
        find("dot").destroy();
        // The test passes as long as this dispatch after destroy throws nothing.
        mCtx.getTouchManager().dispatch(EffectContext.TOUCH_DOWN, 140, 320);
    }

    @Test
    public void aPathWhoseFileIsMissingLeavesItsObjectInPlace() throws Exception {
        // The path points at a file that does not exist; after three frames the image is still at
        // its declared x of 100.
        EffectScene scene = loadModel("<Theme name=\"t\"><RootGroup name=\"root\"><Image name=\"dot\" width=\"10\" height=\"10\" x=\"100\">"
                + "<Path name=\"gone\" type=\"SVG\" pathFile=\"none.svg\"/></Image></RootGroup></Theme>");

        for (int i = 0; i < 3; i++) {
            scene.drawFrame(null);
        }
        assertEquals(100f, find("dot").getPosition().x, 0f);
    }

    @Test
    public void anImageWiperTakesTheSizeItIsGiven() throws Exception {
        loadModel("<Theme name=\"t\"><RootGroup name=\"root\"><ImageWiper name=\"wiper\" width=\"300\" height=\"200\"/>"
                + "</RootGroup></Theme>").drawFrame(null);

        // The wiper's node takes the declared 300 by 200 size after one frame.
        assertEquals(300f, find("wiper").getNode().width(), 0f);
        assertEquals(200f, find("wiper").getNode().height(), 0f);
    }

    /**
     * The only test that fails the script compiler: its state lasts the process, so the compiler
     * builds its one error scene here.
     */
    @Test
    public void scriptLinesThatCannotConvertShowTheErrorPanelOverTheScene() throws Exception {
        assertNull(ScriptLineConverter.convertLine("t = 1", 3));
        assertNull(ScriptLineConverter.convertLine("a = b = c;", 4));
        ThemeLoader loader = new ThemeLoader();
        // Loads from an empty local_theme folder and prepares at 1080 by 1920, which draws the
        // compiler's error panel.
        loader.load(RuntimeEnvironment.getApplication(), mTmp.newFolder("local_theme"), false);
        loader.prepare(1080, 1920);

        // the frame drew the panel, which added its text plane: two errors of two lines each
        Shape2 text = (Shape2) ScriptCompiler.getInstance().getBin().getNode().getChildAt(0);
        // The expected height is (2 * 4 + 1) = 9 rows of 36, so 324.
        assertEquals((2 * 4 + 1) * 36, text.height(), 0f);
    }
}
