/*
 * Tests the loading paths of ThemeLoader: unpacking the bundled theme from assets, reading a theme
 * folder from test resources, unzipping an archive and reading the app's styleable fields. Loads
 * report through mCallback, which supplies the shared ScriptEngine and stores the root model in
 * mLoaded. The returned SparseArray is read by integer key for icons, config, the load directory
 * and the basic config. Temporary files come from the mTmp rule.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseArray;

import com.welrovan.theme.core.ThemeCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import theme_engine.model.ModelNode;
import theme_engine.script.ScriptEngine;

@RunWith(RobolectricTestRunner.class)
public class ThemeLoaderTest {

    @Rule
    public TemporaryFolder mTmp = new TemporaryFolder();

    private final ScriptEngine mEngine = new ScriptEngine();
    private ModelNode mLoaded;

    private final ThemeCallback mCallback = new ThemeCallback() {
        @Override
        public ScriptEngine getScriptEngine() {
            return mEngine;
        }

        @Override
        public void onLoaded(ModelNode root) {
            mLoaded = root;
        }
    };

    @Test
    public void themeFromAssetsUnpacksAndLoads() {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), "local_theme");
        SparseArray result = ThemeLoader.loadThemeFromAssets(context, dir, mCallback);

        assertTrue(new File(dir, "theme/launcher_theme_3d_model.xml").isFile());
        // After unpacking, the model xml is present and the file named THEME_CMT_NAME is absent
        // from dir.
        assertFalse(new File(dir, ThemeLoader.THEME_CMT_NAME).exists());
        assertNotNull(mLoaded);
        assertFalse(mEngine.getNamespaces().isEmpty());
        // Key 3 of the result holds the path of the directory the theme loaded from.
        assertEquals(dir.getAbsolutePath(), result.get(3));
    }

    @Test
    public void themeDirLoadsIconsConfigAndModels() throws Exception {
        // The /themes/demo resource folder becomes a file path, and the expected theme paths below
        // are built from it.
        String dir = new File(getClass().getResource("/themes/demo").toURI()).getPath();
        SparseArray result = ThemeLoader.loadThemeFromDir(new File(dir), mCallback);

        assertEquals("demo", mLoaded.getName());
        // Loading the theme's scripts registers their functions in the engine, here onUpdate under
        // bg.
        assertTrue(mEngine.hasFunction("bg", "onUpdate"));
        assertEquals("ThemeBasicConfig", result.get(5).getClass().getSimpleName());

        // Key 1 holds icons: entry 1 maps package names to drawables, and entry 0 has 2 entries
        // for this theme.
        SparseArray icons = (SparseArray) result.get(1);
        ThemeDrawable dialer = (ThemeDrawable) ((HashMap) icons.get(1)).get("com.android.dialer");
        assertEquals(dir + "/theme/icons/dialer_big.png", dialer.themePath());
        assertEquals(2, ((HashMap) icons.get(0)).size());

        // Key 2 holds the config map, whose values are drawables, numbers, nested maps and icon
        // groups.
        HashMap config = (HashMap) result.get(2);
        assertEquals(dir + "/theme/wallpaper.jpg", ((ThemeDrawable) config.get("wallpaper")).themePath());
        assertEquals(0.8f, ThemeLoader.getThemeFloat(config.get("clean_scale")), 0f);
        assertEquals("weather/sunny.png",
                ((ThemeDrawable) ((HashMap) config.get("weather")).get("sunny")).value);
        // A sounds model makes a group with the model's path; its audio children are the items.
        IconGroup sounds = (IconGroup) config.get("sounds");
        assertEquals("sounds", sounds.getPath());
        assertEquals("sounds/click.ogg", sounds.getItems().get(0).value);
    }

    @Test
    public void unzipSkipsEntriesOutsideTheThemeDir() throws Exception {
        File zip = mTmp.newFile("t.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        // "../evil.txt" would resolve outside dir. unzipTheme still returns true, skips it and
        // extracts theme/ok.txt.
        out.putNextEntry(new ZipEntry("../evil.txt"));
        out.write(1);
        out.putNextEntry(new ZipEntry("theme/ok.txt"));
        out.write(2);
        out.close();
        File dir = new File(mTmp.getRoot(), "theme_dir");

        assertTrue(ThemeLoader.unzipTheme(zip.getPath(), dir.getPath()));
        assertTrue(new File(dir, "theme/ok.txt").isFile());
        assertFalse(new File(mTmp.getRoot(), "evil.txt").exists());
        // A missing zip makes unzipTheme return false, and a missing folder makes loadThemeFromDir
        // return null.
        assertFalse(ThemeLoader.unzipTheme(new File(mTmp.getRoot(), "none.zip").getPath(), dir.getPath()));
        assertNull(ThemeLoader.loadThemeFromDir(new File(mTmp.getRoot(), "absent"), mCallback));
    }

    @Test
    public void configReadsTheAppStyleables() {
        HashMap styleables = ThemeLoader.loadStyleableFields(RuntimeEnvironment.getApplication());
        // The ThemeConfigs styleable has 3 attributes, and the int field Icons_icon_type reads as
        // 2.
        assertEquals(3, ((int[]) styleables.get("ThemeConfigs")).length);
        assertEquals(2, ThemeLoader.getThemeInt(styleables, "Icons_icon_type"));
    }
}
