/*
 * Smoke test that loads the "nodes" test theme, which holds the node types, and runs it through an
 * EffectScene for three frames. startEngine must come first so the engine the scene needs exists.
 * The checks show that scene nodes become the root group's 22 children, that other nodes are
 * registered as script handlers in the engine's registry, and that paths are kept in the context's
 * registry.
 */
package com.zendetor.engine.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.cmcm.gl.engine.scene.Scene;
import com.zendetor.emitter.SceneGroup;
import com.zendetor.emitter.runtime.scene.EffectScene;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import theme_engine.ThemeXMLParser;
import theme_engine.model.ModelNode;
import theme_engine.model.theme3d.Theme3dArgs;
import theme_engine.script.ScriptEngine;

@RunWith(RobolectricTestRunner.class)
public class NodeTypesTest {

    @Test
    public void everyNodeTypeBuildsAndDrawsFrames() throws Exception {
        ThemeSceneTest.startEngine();
        String dir = new File(getClass().getResource("/themes/nodes").toURI()).getPath();
        ScriptEngine engine = new ScriptEngine();
        ModelNode model = new ThemeXMLParser(engine, new Theme3dArgs()).loadModel(dir, null);
        EffectContext ctx = new EffectContext(RuntimeEnvironment.getApplication(), engine, dir);
        EffectScene scene = new EffectScene(ctx);
        scene.attachModel(model);
        scene.onSizeChanged(720, 1280);
        // Sizes a Scene to the same 720 by 1280 as the effect scene, as ThemeSceneTest does before
        // drawing.
        new Scene().setSize(720, 1280);
        for (int i = 0; i < 3; i++) {
            // A null argument is enough for these frames; drawing three of them lets per-frame
            // work run more than once.
            scene.drawFrame(null);
        }

        SceneGroup root = (SceneGroup) engine.getRegistry().findHandler("root");
        assertEquals(22, root.getChildCount());
        // non-scene nodes become script handlers
        assertNotNull(engine.getRegistry().findHandler("ta"));
        assertNotNull(engine.getRegistry().findHandler("dvi"));
        assertNotNull(ctx.getRegistry().getPaths().get("line"));
    }
}
