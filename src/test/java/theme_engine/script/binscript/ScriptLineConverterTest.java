/*
 * Converts a small text script line by line with ScriptLineConverter into the XML tags the theme
 * parser reads, and checks some of the produced tags. It then writes those tags as a model file,
 * loads it and runs it, to show that the converted script behaves as written. t gets 1.5, 3 and
 * 4.5 over three updates, so it never passes 10 or equals 4 and the ELSE branch sets s = sin(4.5).
 */
package theme_engine.script.binscript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import theme_engine.ThemeXMLParser;
import theme_engine.model.theme3d.Theme3dArgs;
import theme_engine.script.ScriptEngine;

@RunWith(RobolectricTestRunner.class)
public class ScriptLineConverterTest {
    @Rule
    public TemporaryFolder mTmp = new TemporaryFolder();

    /**
     * Each entry is one source line; its position plus 1 is the line number passed to convertLine.
     */
    static final String[] SCRIPT = {
        "var speed = 1.5;",
        "function init() {",
        "    var t = 0;",
        "    var big = false;",
        "}",
        "function onUpdate() {",
        "    t = t + speed;",
        "    if (t > 10) {",
        "        t = 0;",
        "    else if (t == 4) {",
        "        big = true;",
        "    else {",
        "        var s = Math.sin(t);",
        "    }",
        "    var d = twice(t);",
        "    return t;",
        "}",
        "function twice(x) {",
        "    y = x * 2;",
        "    return y;",
        "}",
    };

    @Test
    public void textScriptConvertsToTagsThatRun() throws Exception {
        StringBuilder xml = new StringBuilder("<Theme name=\"demo\"><Image name=\"bg\"><Script>\n");
        for (int i = 0; i < SCRIPT.length; i++) {
            // Line numbers passed to convertLine start at 1.
            xml.append(ScriptLineConverter.convertLine(SCRIPT[i], i + 1)).append('\n');
        }
        String tags = xml.append("</Script></Image></Theme>").toString();
        assertTrue(tags.contains("<Command target=\"t\" value=\"t+speed\" />"));
        // The > in the condition is escaped as &gt; inside the attribute value.
        assertTrue(tags.contains("<IF judge=\"t&gt;10\" />"));
        assertTrue(tags.contains("<ELSEIF judge=\"t==4\" />"));
        assertTrue(tags.contains("<ExperimentCallMethod target=\"s\" model=\"Math\" method=\"sin\" args=\"t\"/>"));
        // A call to a function of the script becomes a CallFunc tag that stores the result in its
        // target.
        assertTrue(tags.contains("<CallFunc target=\"d\" method=\"twice\" args=\"t\"/>"));

        File dir = mTmp.newFolder("theme");
        FileWriter w = new FileWriter(new File(dir, "launcher_theme_3d_model.xml"));
        w.write(tags);
        w.close();
        ScriptEngine engine = new ScriptEngine();
        new ThemeXMLParser(engine, new Theme3dArgs()).loadModel(mTmp.getRoot().getPath(), null);
        int exec = engine.createExec();
        // init declares t = 0 before the updates run.
        engine.invokeInNamespace(exec, "bg", "init");
        for (int i = 1; i <= 3; i++) {
            engine.invokeInNamespace(exec, "bg", "onUpdate");
        }
        // twice(4.5) returns 4.5 * 2, so d = 9.
        assertEquals(9f, engine.getExecFloat(exec, "d"), 1e-5f);
        assertEquals((float) Math.sin(4.5), engine.getExecFloat(exec, "s"), 1e-5f);
    }

}
