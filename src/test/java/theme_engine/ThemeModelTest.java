/*
 * Tests the theme XML parser and the script engine. It uses the "demo" test theme and small models
 * written to a temporary folder. The checks cover the parsed tree, functions grouped by namespace
 * and globals, running functions with IF, ELSEIF and ELSE, built-ins, calls and stored settings, a
 * timer task driving a registered Oscillator, and null from missing or malformed files. load
 * parses demo again before each test into mEngine and mRoot. Scripts run in an exec from
 * createExec whose variables persist across invocations; tests seed them with setExecVar and read
 * them with getExecFloat.
 */
package theme_engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.raltaria.commands.Oscillator;
import com.raltaria.commands.VariableStore;

import java.io.File;
import java.io.FileWriter;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import theme_engine.model.ModelNode;
import theme_engine.model.theme3d.Theme3dArgs;
import theme_engine.script.CommandParser.ParameterObject;
import theme_engine.script.ScriptEngine;

@RunWith(RobolectricTestRunner.class)
public class ThemeModelTest {

    @Rule
    public TemporaryFolder mTmp = new TemporaryFolder();

    private String mDir;
    private ScriptEngine mEngine;
    private ModelNode mRoot;

    @Before
    public void load() throws Exception {
        mDir = new File(getClass().getResource("/themes/demo").toURI()).getPath();
        mEngine = new ScriptEngine();
        mRoot = new ThemeXMLParser(mEngine, new Theme3dArgs()).loadModel(mDir, null);
    }

    @Test
    public void sampleModelParsesIntoTreeFunctionsAndGlobals() {
        // The root is a Theme node named demo with no parent.
        assertEquals("Theme", mRoot.getClass().getSimpleName());
        assertEquals("demo", mRoot.getName());
        assertNull(mRoot.getParent());
        ModelNode rootGroup = mRoot.getChildren().get(0);
        ModelNode bg = rootGroup.getChildren().get(0);
        assertEquals("bg.png", bg.getAttrs().get("texture"));
        assertEquals("orbit", bg.getChildren().get(0).getName());
        // The root's second child is a Timer, and the root has exactly two children: the root
        // group and the timer.
        assertEquals("Timer", mRoot.getChildren().get(1).getClass().getSimpleName());
        assertEquals(2, mRoot.getChildren().size());

        Map bgFunctions = (Map) mEngine.getNamespaces().get("bg");
        // The bg image's Script registers 3 functions under the namespace "bg".
        assertEquals(3, bgFunctions.size());
        assertTrue(mEngine.hasFunction("tick", "task"));
        // The global speed is parsed as a float parameter of 1.5.
        assertEquals(1.5f, ((ParameterObject) mEngine.getGlobals().get("speed")).mFValue, 0f);
    }

    @Test
    public void scriptsRunWithBuiltInsCallsAndBranches() {
        int exec = mEngine.createExec();
        // invokeInNamespace returns true when the named function exists and runs.
        assertTrue(mEngine.invokeInNamespace(exec, "bg", "init"));
        for (int i = 1; i <= 3; i++) {
            mEngine.invokeInNamespace(exec, "bg", "onUpdate");
            // Each onUpdate adds speed to t and sets d to twice t, so after call i t = 1.5i and d
            // = 3i.
            assertEquals(1.5f * i, mEngine.getExecFloat(exec, "t"), 1e-5f);
            assertEquals(3f * i, mEngine.getExecFloat(exec, "d"), 1e-5f);
        }
        // ELSE branch: Math built-in; CallMethod stored t in Settings.
        assertEquals((float) Math.sin(4.5), mEngine.getExecFloat(exec, "s"), 1e-5f);
        // After three calls t = 4.5, so s = sin(4.5), and the stored score is 4.5.
        assertEquals(4.5f, VariableStore.getInstance().getParameter("score").mFValue, 1e-5f);

        // init declares t again: it starts over from 0, not from the last value.
        mEngine.invokeInNamespace(exec, "bg", "init");
        mEngine.invokeInNamespace(exec, "bg", "onUpdate");
        assertEquals(1.5f, mEngine.getExecFloat(exec, "t"), 1e-5f);

        // ELSEIF branch: [0] runs the Method (Calculate.nextAngle(t, 10) = 10) and reads its result.
        mEngine.setExecVar(exec, "on", new ParameterObject(false));
        mEngine.invokeInNamespace(exec, "bg", "onUpdate");
        // With t = 10 the branch gives t = (10 - 300) * 2 = -580 and d = (10 - 300) * 4 = -1160.
        assertEquals((10 - 300) * 2, mEngine.getExecFloat(exec, "t"), 1e-5f);
        assertEquals((10 - 300) * 4, mEngine.getExecFloat(exec, "d"), 1e-5f);
    }

    @Test
    public void nestedIfInSkippedBranchStaysSkippedAndBooleansAssign() throws Exception {
        ScriptEngine engine = loadScript("<Function action=\"run\">"
                + "<IF judge=\"on\"/><Command target=\"n\" value=\"1\"/>"
                + "<ELSEIF judge=\"on\"/>"
                + "<IF judge=\"on\"/><Command target=\"n\" value=\"2\"/><ENDIF/>"
                + "<Command target=\"n\" value=\"3\"/>"
                + "<ENDIF/>"
                + "<Command target=\"big\" value=\"true\"/>"
                + "<Command target=\"copy\" value=\"big\"/>"
                + "</Function>");
        int exec = engine.createExec();
        ParameterObject big = new ParameterObject(false);
        ParameterObject copy = new ParameterObject(false);
        // on is true, so the first branch runs.
        engine.setExecVar(exec, "on", new ParameterObject(true));
        engine.setExecVar(exec, "big", big);
        engine.setExecVar(exec, "copy", copy);
        engine.invokeInNamespace(exec, "s", "run");
        // The first branch was taken: the ELSEIF branch and the IF inside it do not run.
        assertEquals(1f, engine.getExecFloat(exec, "n"), 0f);
        // A boolean target takes a literal as written and a boolean variable by its value.
        assertTrue(big.mBValue);
        assertTrue(copy.mBValue);
    }

    @Test
    public void arrayVarWithMoreValuesThanDeclaredLoads() throws Exception {
        // Declared as float[2] but given three values; it still loads, and element 1 reads 2.
        ScriptEngine engine = loadScript("<Function action=\"run\">"
                + "<Var name=\"f\" type=\"float[2]\" value=\"1,2,3\"/>"
                + "<ExperimentCallMethod target=\"v\" model=\"ThemeCommonUtils\" method=\"getFloatFromArray\" args=\"f,1\"/>"
                + "</Function>");
        int exec = engine.createExec();
        engine.invokeInNamespace(exec, "s", "run");
        assertEquals(2f, engine.getExecFloat(exec, "v"), 0f);
    }

    /**
     * Writes a model with one Image named "s" whose Script holds the given functions, so they run
     * under namespace "s". TemporaryFolder.newFolder fails if the folder already exists, so this
     * can be called at most once per test.
     */
    private ScriptEngine loadScript(String functions) throws Exception {
        FileWriter w = new FileWriter(new File(mTmp.newFolder("theme"), "launcher_theme_3d_model.xml"));
        w.write("<Theme name=\"x\"><Image name=\"s\"><Script>" + functions + "</Script></Image></Theme>");
        w.close();
        ScriptEngine engine = new ScriptEngine();
        // A null here would mean the written model failed to parse.
        assertNotNull(new ThemeXMLParser(engine, new Theme3dArgs()).loadModel(mTmp.getRoot().getPath(), null));
        return engine;
    }

    @Test
    public void timerTaskDrivesTheNodesHandler() {
        // The root group's second child, which the timer task reads through its handler.
        ModelNode waveNode = mRoot.getChildren().get(0).getChildren().get(1);
        // Registers an Oscillator, set up from the node's attributes, under the node's name so the
        // task's call finds a handler.
        mEngine.getRegistry().register(waveNode.getName(),
                Oscillator.parseAttributes(new Oscillator(), waveNode));
        int exec = mEngine.createExec();
        mEngine.invokeInNamespace(exec, "tick", "task");
        // The first call gives 0, so the wave starts at phase 0.
        assertEquals(0f, mEngine.getExecFloat(exec, "w"), 0f);
        mEngine.invokeInNamespace(exec, "tick", "task");
        // frequency 1000 steps the phase by pi/30; amplitude 2.
        assertEquals((float) (2 * Math.sin(Math.PI / 30)), mEngine.getExecFloat(exec, "w"), 1e-5f);
    }

    @Test
    public void badModelFilesGiveNull() throws Exception {
        // A directory with no model file gives null.
        assertNull(new ThemeXMLParser(mEngine, new Theme3dArgs()).loadModel(mDir + "/missing", null));
        File broken = mTmp.newFolder("theme");
        FileWriter w = new FileWriter(new File(broken, "launcher_theme_3d_model.xml"));
        // The Image tag is never closed, so the XML is malformed and loading gives null.
        w.write("<Theme name=\"x\"><Image name=\"i\"></Theme>");
        w.close();
        assertNull(new ThemeXMLParser(mEngine, new Theme3dArgs()).loadModel(mTmp.getRoot().getPath(), null));
        // A failed parse leaves no functions registered for the theme named x.
        assertFalse(mEngine.hasFunction("x", "init"));
    }
}
