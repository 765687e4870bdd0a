/*
 * Builds the theme configuration the launcher reads, as a SparseArray keyed by domain: 1 for app
 * icons, 2 for the launcher config map, 3 for the theme path and 5 for the basic model. Themes can
 * come from the app's own XML resources, read with styleable indexes found by reflection. They can
 * also come from an extracted folder, or from a bundled theme.cmt asset that is decrypted to a
 * file, unzipped into a cache directory and then loaded as a folder. Lookup helpers walk domain,
 * type and key to reach an entry, then turn ThemeDrawable, DrawableIcon or boxed values into
 * strings, booleans, floats or bitmaps.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.SparseArray;

import com.cm.depends.CommonUtils;
import com.telbenex.launcher.theme.base.AesStreamDecryptor;
import com.welrovan.theme.core.ThemeCallback;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import lombok.SneakyThrows;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import theme_engine.ThemeXMLParser;
import theme_engine.model.config.ThemeBasicModelRegistry;
import theme_engine.model.theme3d.Theme3dArgs;

public class ThemeLoader {
    public static final String CMT_EXTENSION = "cmt";
    /**
     * buildWallpaperTheme uses this prefix: a theme folder whose name starts with it gets a
     * wallpaper file inside the folder instead of the built-in raw resource.
     */
    public static final String CMT_PREFIX = "CMT_";
    public static final String APP_THEME_ICONS_NAME = "app_theme_icons";
    public static final String LAUNCHER_THEME_CONFIG_NAME = "launcher_theme_config";
    public static final String THEME_INFO_NAME = "theme_info";
    public static final String UTIL_TAG = "ThemeConfigUtil";
    /**
     * The asset name read by loadThemeFromAssets, and also the name of the temporary decrypted zip
     * written inside the theme directory before unzipping.
     */
    public static final String THEME_CMT_NAME = "theme.cmt";
    private static final String THEME_ICONS_ELEMENT = "themeIcons";
    private static final String THEME_INFO_TAG = "ThemeInfo";
    private static final String THEME_CONFIGS_ELEMENT = "themeConfigs";
    private static final String THEME_CONFIGS_TAG = "ThemeConfigs";
    private static final String THEME_INFO_ELEMENT = "themeInfo";
    private static final String SKIN_ATTR_TAG = "skinattr";
    private static final String ICONS_TAG = "Icons";
    private static final String NAME_ATTR = "name";
    /**
     * These keys name fields of the reflected styleable class. getThemeInt turns each one into an
     * attribute index used to read a TypedArray.
     */
    private static final String THEME_CONFIGS_CONFIG_NAME_KEY = "ThemeConfigs_config_name";
    private static final String THEME_CONFIGS_CONFIG_VALUE_KEY = "ThemeConfigs_config_value";
    private static final String THEME_CONFIGS_CONFIG_DRAWABLE_KEY = "ThemeConfigs_config_drawable";
    private static final String ICONS_ICON_NAME_KEY = "Icons_icon_name";
    private static final String ICONS_ICON_KEY = "Icons_icon";
    private static final String ICONS_ICON_TYPE_KEY = "Icons_icon_type";
    private static final String SRC_KEY = "src";
    private static final String INFO_KEY = "info";
    private static final String VERSION_NAME_KEY = "versionName";
    private static final String AUTHOR_KEY = "author";
    private static final String PIC_KEY = "pic";
    private static final String PREVIEW_KEY = "preview";
    private static final String ICONS_KEY = "icons";
    private static final String ICON_KEY = "icon";
    private static final String AUDIO_KEY = "audio";
    private static final String MODEL_KEY = "model";
    private static final String CONFIG_DRAWABLE_KEY = "config_drawable";
    private static final String CONFIG_AUDIO_KEY = "config_audio";

    /**
     * The styleable map is loaded once and shared by both section handlers. A section is stored
     * only when it parsed to a non-empty collection, so an app with neither section gets an empty
     * array rather than null.
     */
    static public SparseArray loadThemeFromPackage(Context context) {
        if (context == null)
            return null;
        HashMap styleables = loadStyleableFields(context);
        SparseArray result = new SparseArray();
        SparseArray iconsConfig = loadAppIcons(context, styleables);
        if (iconsConfig != null && iconsConfig.size() > 0) {
            result.put(1, iconsConfig);
        }
        HashMap launchersBasicConfig = loadLauncherConfig(context, styleables);
        if (launchersBasicConfig != null && launchersBasicConfig.size() > 0) {
            result.put(2, launchersBasicConfig);
        }
        return result;
    }

    /**
     * AppPathElementFactory decides how each element of the file becomes an entry. Callers treat
     * the returned map as possibly null.
     */
    static public HashMap parseLauncherConfig(String configPath) {
        ThemeConfigParser parser = new ThemeConfigParser();
        AppPathElementFactory factory = new AppPathElementFactory();
        parser.setResourceLoader(factory);
        return parser.getSection(configPath);
    }

    /**
     * Icons are expected under the theme's theme subfolder; for example, themePath /data/t gives
     * /data/t/theme/app_theme_icons.xml. The loader is built with themePath so its entries are
     * tied to that folder.
     */
    static public SparseArray parseAppThemeIcons(String themePath) {
        String iconsPath = themePath + "/theme/" + APP_THEME_ICONS_NAME + ".xml";
        ThemeXmlLoader pack = new ThemeXmlLoader();
        AppPathIconsResourceLoader factory = new AppPathIconsResourceLoader(themePath);
        pack.setResourceLoader(factory);
        return (SparseArray) pack.parseFile(iconsPath);
    }

    /**
     * Anything other than the two known element names, null included, maps to null because equals
     * is called on the constant.
     */
    static public String mapElementToTag(String tag) {
        if (THEME_ICONS_ELEMENT.equals(tag)) {
            return ICONS_TAG;
        }
        if (THEME_CONFIGS_ELEMENT.equals(tag)) {
            return THEME_CONFIGS_TAG;
        }
        return null;
    }

    /**
     * Builds an entry from one styled config item, reading the name at the
     * ThemeConfigs_config_name index and the resource id at the drawable index. A name lookup that
     * throws NotFoundException, an empty name or a resource id of 0 all give null, so callers must
     * skip null entries.
     */
    static IconEntry2 parseConfigFromTypedArray(HashMap configAttrsMap, TypedArray array) {
        IconEntry2 entry = null;
        String configName;
        int indexOfConfigName = getThemeInt(configAttrsMap, THEME_CONFIGS_CONFIG_NAME_KEY);
        try {
            configName = array.getString(indexOfConfigName);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            configName = null;
        }
        // The resource index comes from the drawable key, not the value key, so only
        // resource-backed configs produce an entry here.
        int indexOfConfigValue = getThemeInt(configAttrsMap, THEME_CONFIGS_CONFIG_DRAWABLE_KEY);
        int resId = array.getResourceId(indexOfConfigValue, 0);
        if (!TextUtils.isEmpty(configName) && resId > 0) {
            entry = new IconEntry2(configName, resId);
        }
        return entry;
    }

    /**
     * Only the single_bg config takes its raw config_value; every other name takes
     * config_drawable. config_name must be present on the tag, since it is dereferenced directly.
     */
    static DrawableIcon readSkinElementAttr(String domainName, XmlPullParser xmlResourceParser) {
        String configName = xmlResourceParser.getAttributeValue(domainName, "config_name");
        if (configName.equals("single_bg")){
            String configValue = xmlResourceParser.getAttributeValue(domainName, "config_value");
            return new DrawableIcon(configName, configValue);
        }else {
            String configDrawable = xmlResourceParser.getAttributeValue(domainName, "config_drawable");
            return new DrawableIcon(configName, configDrawable);
        }

    }

    /**
     * valueAttr picks which attribute supplies the value. For example, with valueAttr
     * config_drawable and no such attribute on the tag, the item uses config_value instead. The
     * value is kept together with themePath.
     */
    static ThemeDrawable readConfigItem(String themePath, String valueAttr, String domainName, XmlPullParser xmlResourceParser) {
        String configName = xmlResourceParser.getAttributeValue(domainName, "config_name");
        String configDrawable = xmlResourceParser.getAttributeValue(domainName, valueAttr);
        if (configDrawable == null) {  // fall back to the plain config value
            String configValue = xmlResourceParser.getAttributeValue(domainName, "config_value");
            return new ThemeDrawable(themePath, configName, configValue);

        } else {
            return new ThemeDrawable(themePath, configName, configDrawable);
        }

    }

    /**
     * icon_name becomes the entry name and icon its value. Either can be null when the tag lacks
     * that attribute.
     */
    static ThemeDrawable readPicItem(String themePath, String domainName, XmlPullParser xmlResourceParser) {
        String iconName = xmlResourceParser.getAttributeValue(domainName, "icon_name");
        String iconValue = xmlResourceParser.getAttributeValue(domainName, "icon");

        return new ThemeDrawable(themePath, iconName, iconValue);
    }

    /**
     * Resolves a zip entry name under themePath and creates its parent directories. Each segment
     * is re-decoded by taking its ISO-8859-1 bytes as GB2312 text. A name made only of slashes
     * splits to an empty array and yields themePath itself. Returns null when the resolved file
     * lands outside themePath, for example for an entry named ../x.txt.
     */
    static private File createTreeUnderWriteEnablePath(String themePath, String relativeFilePath) {
        String[] splitRelativePaths = relativeFilePath.split("/");

        File basePath = new File(themePath);
        File currentPath = basePath;
        if (splitRelativePaths.length < 1)
            return currentPath;
        String filename = null;
        for (int i = 0; i < splitRelativePaths.length - 1; i++) {
            filename = splitRelativePaths[i];
            try {
                // If either charset is unavailable, the segment is kept as it was.
                filename = new String(filename.getBytes("8859_1"), "GB2312");
            } catch (UnsupportedEncodingException e) {
            }
            currentPath = new File(currentPath, filename);
        }
        File parentPath = currentPath;
        filename = splitRelativePaths[splitRelativePaths.length - 1];
        try {
            filename = new String(filename.getBytes("8859_1"), "GB2312");
        } catch (UnsupportedEncodingException e) {
        }
        currentPath = new File(parentPath, filename);
        // Containment is checked before any directory is made, so a rejected entry leaves nothing
        // on disk.
        if (!isWithinDir(basePath, currentPath)) {
            return null;
        }
        // A file at the root has themePath as its parent, so this also creates the root when
        // ensureDirectory removed a plain file there.
        if (!parentPath.exists()) {
            parentPath.mkdirs();
        }
        return currentPath;
    }

    /**
     * Both paths are made canonical first, so .. segments and symlinks are resolved before
     * comparing. The separator suffix stops /a/theme2 from counting as inside /a/theme. Any
     * IOException counts as outside.
     */
    private static boolean isWithinDir(File baseDir, File target) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Skips text, comments and end tags up to the next start tag. Reaching END_DOCUMENT first
     * throws, so callers never get a null name.
     */
    static String skipToStartTag(XmlPullParser parser) throws IOException, XmlPullParserException {
        int type;
        do {
            type = parser.next();
        } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        return parser.getName();
    }

    /**
     * Produces only domain 2, with the wallpaper type mapped straight to a single drawable. The
     * entry is file-based for a CMT_ folder and refers to the raw resource otherwise.
     */
    static public SparseArray buildWallpaperTheme(String themePath) {
        if (themePath == null)
            return null;
        SparseArray entry = new SparseArray();
        HashMap themeWallpaperConfig = new HashMap();
        final String built_in_wpr = "@raw/wallpaper_background";
        final String resourcePath = "wallpaper/wallpaper_background.jpg";
        File themeDir = new File(themePath);
        Object wpr =
                themeDir.getName().startsWith(CMT_PREFIX) ? new ThemeDrawable(themePath, "wallpaper", resourcePath)
                        : new DrawableIcon("wallpaper", built_in_wpr);
        themeWallpaperConfig.put("wallpaper", wpr);
        entry.put(2, themeWallpaperConfig);
        return entry;
    }

    /**
     * Reads a source tree laid out like an Android project, from res/xml/app_theme_icons.xml and
     * res/xml/launcher_theme_config.xml under sourceFolder. Domains 1 and 2 are filled only when
     * non-empty.
     */
    static public SparseArray loadThemeFromFolder (String sourceFolder){
        if (sourceFolder == null)
            return null;
        String rootDir = sourceFolder;

        SparseArray result = new SparseArray();
        {
            String iconsPath = rootDir + "/res/xml/app_theme_icons.xml";
            SparseArray iconsConfig = parseIconsXml(iconsPath);
            if (iconsConfig != null) {
                if (iconsConfig.size() > 0) {
                    result.put(1, iconsConfig);
                }
            }
            String launcherConfigPath = rootDir + "/res/xml/launcher_theme_config.xml";
            HashMap launchersBasicConfig = ThemeLoader.parseLauncherConfig(launcherConfigPath);
            if (launchersBasicConfig != null) {
                if (launchersBasicConfig.size() > 0) {
                    result.put(2, launchersBasicConfig);
                }
            }

        }
        return result;
    }

    /**
     * IconsSectionHandler finds the app_theme_icons XML resource in the app's own package and
     * reads attributes through the styleable indexes. A null context gives null.
     */
    static public SparseArray loadAppIcons(Context context, HashMap styleables) {
        if (context == null)
            return null;

        SparseArray result = null;
        String appName = context.getPackageName();
        {
            result = (SparseArray) new IconsSectionHandler(styleables).parseSection(context, appName, APP_THEME_ICONS_NAME, styleables);
        }
        return result;
    }
    /**
     * Unlike parseAppThemeIcons, entries here are built by IconElementFactory with no theme folder
     * attached.
     */
    static public SparseArray parseIconsXml(String iconsPath) {

        ThemeXmlLoader pack = new ThemeXmlLoader();
        IconElementFactory factory = new IconElementFactory();
        pack.setResourceLoader(factory);
        return (SparseArray) pack.parseFile(iconsPath);
    }

    /**
     * Extracts the bundled asset into themeDir once, then loads that folder. On the first run the
     * asset is decrypted to themeDir/theme.cmt and unzipped into themeDir. A failed decrypt or
     * unzip deletes the partial folder so the next call tries again. When themeDir already exists
     * its contents are loaded as they are. A missing asset returns null at once, even if themeDir
     * exists.
     */
    static public SparseArray loadThemeFromAssets(Context context, File themeDir, ThemeCallback callback) {
        SparseArray result = null;

        InputStream zipInputStream = null;
        try {
            zipInputStream = context.getAssets().open(THEME_CMT_NAME);
        } catch (IOException e1) {
            return result;
        }

        boolean ok = false;
        String zipFileName = themeDir.getAbsolutePath() + "/" + THEME_CMT_NAME;
        if (!themeDir.exists()) {
            if (AesStreamDecryptor.decryptToFile(zipInputStream, zipFileName, "202CB962AC59075B964B07152D234B70", "D1D99CA9B7EC0708C83ECCA4B635DBF1")) {
                ok = ThemeLoader.unzipTheme(zipFileName, themeDir.getAbsolutePath());
                // The zip copy is removed whether unzip succeeded or not, so only the extracted
                // tree remains.
                new File(zipFileName).delete();
            } else {
                ok = false;
            }
            if (!ok) {
                com.telbenex.launcher.theme.base.ThemeFileUtils.deleteRecursively(themeDir, true);
            }
        } else
            ok = true;
        // Reached on every path after the asset opened, so the stream is always closed before
        // loading.
        CommonUtils.closeQuietly(zipInputStream);
        if (!ok)
            return result;
        result = loadThemeFromDir(themeDir,callback);
        return result;
    }
    /**
     * A null or missing themeDir gives null. A plain file also gives null, because the array is
     * only created for a directory.
     */
    static public SparseArray loadThemeFromDir(File themeDir, ThemeCallback callback) {
        SparseArray result = null;
        if (themeDir == null)
            return result;
        if (!themeDir.exists())
            return null;
        if (themeDir.isDirectory()) { // the theme dir already extracted
            result = new SparseArray();
            {
                String themePath = themeDir.getAbsolutePath();
                SparseArray iconsConfig = ThemeLoader.parseAppThemeIcons(themePath);
                if (iconsConfig != null) {
                    if (iconsConfig.size() > 0) {
                        result.put(1, iconsConfig); // app icons
                    }
                }
                HashMap launchersBasicConfig = ThemeLoader.parseLauncherThemeConfig(themePath);
                if (launchersBasicConfig != null) {
                    if (launchersBasicConfig.size() > 0) {
                        result.put(2, launchersBasicConfig); // launcher basic config
                    }
                }
                // With a callback, two models are parsed from the same folder. The 3D model goes
                // straight to onLoaded and is not stored; the basic model is stored in domain 5.
                if (callback != null) {
                    ThemeXMLParser parser = new ThemeXMLParser(callback.getScriptEngine(), new Theme3dArgs());
                    callback.onLoaded(parser.loadModel(themePath, null));
                    parser = new ThemeXMLParser(callback.getScriptEngine(), new ThemeBasicModelRegistry());
                    result.put(5, parser.loadModel(themePath, null)); // basic model
                }

                // With a callback, domain 5 is always put, so this early return fires only without
                // one. It keeps the theme path (domain 3) out of a result that has nothing else.
                if (result.size() <= 0)
                    return result;
                result.put(3, themePath); // theme path
            }
        }
        return result;
    }

    /**
     * A plain file at path is deleted and no directory is made in its place. Extraction later
     * creates it through the parent mkdirs of each entry.
     */
    private static File ensureDirectory(String path) {
        File dir = new File(path);
        if (dir.isFile()) {
            dir.delete();
        } else if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Gives 0 when the package lookup fails.
     */
    static private int getVersionCode(Context context) {
        int version = 0;
        PackageManager pkgManager = context.getPackageManager();
        try {

            PackageInfo packageInfo =
                    pkgManager.getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                version = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    /**
     * Same rules as parseConfigFromTypedArray: a non-empty name and a positive resource id, otherwise
     * null.
     */
    static IconEntry2 parseIconFromTypedArray(HashMap configAttrsMap, TypedArray iconsArray) {
        IconEntry2 entry = null;
        String nameText;
        // A styleable field missing from the map yields -1 from getThemeInt.
        int iconNameKey = getThemeInt(configAttrsMap, ICONS_ICON_NAME_KEY);
        try {
            nameText = iconsArray.getString(iconNameKey);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            nameText = null;
        }
        int iconKey = getThemeInt(configAttrsMap, ICONS_ICON_KEY);
        int resId = iconsArray.getResourceId(iconKey, 0);
        if (!TextUtils.isEmpty(nameText) && resId > 0) {
            entry = new IconEntry2(nameText, resId);
        }
        return entry;
    }

    /**
     * Unlike readPicItem, the entry has no theme path. icon_name and icon become the name and the
     * drawable reference.
     */
    static DrawableIcon parseIconEntry(String domainName, XmlPullParser xmlResourceParser) {
        String iconName = xmlResourceParser.getAttributeValue(domainName, "icon_name");
        String iconValue = xmlResourceParser.getAttributeValue(domainName, "icon");
        return new DrawableIcon(iconName, iconValue);
    }

    /**
     * The image path is joined to parentDir before decoding at the given density; for example,
     * parentDir /t and image a.png give /t/a.png.
     */
    static public Bitmap decodeBitmapInDir(Context context, DrawableIcon icon, int density, String parentDir) {
        return ThemeFileUtils.decodeForDensity(context, parentDir + File.separator + icon.getDrawableImagePath(), density);
    }

    /**
     * Returns null for a null context, an id of 0 or less, or any decoding failure, including
     * errors such as out-of-memory, because Throwable is caught.
     */
    static public Bitmap decodeBitmapResource(Context context, int id) {
        Bitmap ret = null;
        if (context != null) {
            if (id > 0) {
                try {
                    ret = BitmapFactory.decodeResource(context.getResources(), id);
                } catch (Throwable e) {
                }
            }
        }
        return ret;
    }

    /**
     * The path handed to the decoder is whatever item.themePath() returns for that entry.
     */
    static public Bitmap decodeBitmapFromItem(Context context, ThemeDrawable item, int density) {
        return ThemeFileUtils.decodeForDensity(context, item.themePath(), density);
    }

    /**
     * Returns true only when every entry was handled without an exception. Directory entries are
     * created only when they resolve inside the root. File entries go through
     * createTreeUnderWriteEnablePath and are skipped when it returns null. Data is copied in 1 KB
     * chunks. Any exception ends extraction, leaves what was already written and returns false.
     */
    static public boolean unzipTheme(String themeZipFile, String themeDir) {
        ZipFile zipFileForCmt = null;
        try {
            String root = ensureDirectory(themeDir).getAbsolutePath() + File.separator;

            zipFileForCmt = new ZipFile(themeZipFile);
            Enumeration<? extends ZipEntry> entries = zipFileForCmt.entries();
            byte buffer[] = new byte[1024];
            int read = 0;
            while (entries.hasMoreElements()) {
                java.util.zip.ZipEntry zipEntry = entries.nextElement();
                if (zipEntry.isDirectory()) {
                    String fileDir = root + zipEntry.getName();
                    File entryDir = new File(fileDir);
                    if (isWithinDir(new File(root), entryDir)) {
                        entryDir.mkdirs();
                    }
                } else {
                    File jlf = createTreeUnderWriteEnablePath(root, zipEntry.getName());
                    if (jlf == null) {
                        continue;
                    }
                    BufferedOutputStream dest = new BufferedOutputStream(new FileOutputStream(jlf));
                    try {
                        BufferedInputStream is = new BufferedInputStream(zipFileForCmt.getInputStream(zipEntry));
                        while ((read = is.read(buffer, 0, buffer.length)) != -1) {
                            dest.write(buffer, 0, read);
                        }
                        is.close();
                    } finally {
                        // The output closes even when reading fails; the exception then ends the
                        // whole extraction.
                        dest.close();
                    }
                }
            }
            try {
                // The zip is closed again in finally, quietly; a failure here still returns true.
                zipFileForCmt.close();
            } catch (Exception e1) {
            }
            return true;
        } catch (Exception e) {
        } finally {
            CommonUtils.closeQuietly(zipFileForCmt);
        }
        return false;
    }

    /**
     * Loads the R$styleable class of a fixed package through the context's class loader and copies
     * each public field's static value into a name-to-value map. Values are int indexes or int
     * arrays. On any failure the map comes back empty or partly filled, and getThemeInt then gives
     * -1 for absent names.
     */
    public static HashMap loadStyleableFields(Context context) {
        HashMap styleables = new HashMap();
        try {
            Class<?> themeStyleables = context.getClassLoader().loadClass("com.welrovan.theme3d.t600002850.R$styleable");
            for (Field field : themeStyleables.getFields()) {
                styleables.put(field.getName(), field.get(null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return styleables;
    }

    /**
     * Works like loadAppIcons, but for the launcher_theme_config resource, which
     * ConfigSectionHandler parses into a HashMap.
     */
    public static HashMap loadLauncherConfig(Context context, HashMap styleables) {
        if (context == null)
            return null;

        HashMap result = null;
        String appName = context.getPackageName();
        {
            result = (HashMap) new ConfigSectionHandler(styleables).parseSection(context, appName, LAUNCHER_THEME_CONFIG_NAME, styleables);
        }
        return result;
    }

    /**
     * Returns a String as it is, the value of a ThemeDrawable, or the drawable reference of a
     * DrawableIcon. Any other type, null included, throws an Exception that SneakyThrows lets
     * escape without a throws clause.
     */
    @SneakyThrows
    public static String asThemeString(Object item) {
        if (item instanceof String) {
            return (String) item;
        } else if (item instanceof ThemeDrawable) {
            ThemeDrawable drawable = (ThemeDrawable) item;
            return drawable.value;
        } else if (item instanceof DrawableIcon) {
            DrawableIcon icon = (DrawableIcon) item;
            return icon.drawableRef;
        }
        throw new Exception("can not getThemeString from:" + item);
    }

    /**
     * Reads from domain 2 and returns the entry's themePath(). A missing entry gives null, and a
     * present entry must be a ThemeDrawable or the cast fails.
     */
    public static String getThemeStringValue(String type, String key, SparseArray config) {
        Object specificItem = getThemeValue(type, key, config);
        if (specificItem == null)
            return null;
        ThemeDrawable drawable = (ThemeDrawable) specificItem;
        return drawable.themePath();
    }

    /**
     * Accepts a Boolean, or entry text that is exactly true or false; for example, True with a
     * capital T throws. Every accepted branch sets the result, so the initial true is never
     * returned unchanged.
     */
    @SneakyThrows
    public static boolean getThemeBoolean(Object item) {
        boolean ret = true;
        if (item instanceof Boolean) {
            ret = (Boolean) item;
        } else if (item instanceof ThemeDrawable) {
            ThemeDrawable drawable = (ThemeDrawable) item;
            if ("false".equals(drawable.value))
                ret = false;
            else if ("true".equals(drawable.value))
                ret = true;
            else {
                throw new Exception("can not getThemeBoolean from:" + item);
            }
        } else if (item instanceof DrawableIcon) {
            DrawableIcon icon = (DrawableIcon) item;
            if ("false".equals(icon.drawableRef))
                ret = false;
            else if ("true".equals(icon.drawableRef))
                ret = true;
            else {
                throw new Exception("can not getThemeBoolean from:" + item);
            }
        } else
            throw new Exception("can not getThemeBoolean from:" + item);
        return ret;
    }

    /**
     * Text is parsed with Float.parseFloat, so 0.5 gives 0.5f and malformed text throws
     * NumberFormatException. A boxed Double or Integer is not a Float and throws.
     */
    @SneakyThrows
    public static float getThemeFloat(Object item) {
        float ret = 1f;
        if (item instanceof Float) {
            ret = (Float) item;
        } else if (item instanceof ThemeDrawable) {
            ThemeDrawable drawable = (ThemeDrawable) item;
            ret = Float.parseFloat(drawable.value);
        } else if (item instanceof DrawableIcon) {
            DrawableIcon icon = (DrawableIcon) item;
            ret = Float.parseFloat(icon.drawableRef);
        } else
            throw new Exception("can not getThemeFloat from:" + item);
        return ret;
    }

    /**
     * A null map, an absent name or a value that is not an Integer, such as an int[] styleable
     * array, all give -1.
     */
    public static int getThemeInt(HashMap styleables, String indexFieldName) {
        if (styleables == null)
            return -1;
        Object ret = styleables.get(indexFieldName);
        if (ret instanceof Integer) {
            return (Integer) ret;
        }

        return -1;
    }

    /**
     * Resources.getIdentifier returns 0 when package appName has no xml resource with that name.
     */
    public static int getXmlResourceId(Resources resources, String appName, String resourceName) {
        return resources.getIdentifier(resourceName, "xml", appName);
    }

    /**
     * A null context or an id of 0 or less gives null. Otherwise the caller owns the stream and
     * must close it.
     */
    public static InputStream openRawStream(Context context, int id) {
        if (context != null) {
            if (id > 0) {
                return context.getResources().openRawResource(id);
            }
        }
        return null;
    }

    /**
     * The config is read from the theme subfolder of themePath, with a handler bound to themePath
     * as for the icons.
     */
    public static HashMap parseLauncherThemeConfig(String themePath) {
        String configPath = (themePath + "/theme/" + LAUNCHER_THEME_CONFIG_NAME + ".xml");
        ThemeConfigParser parser = new ThemeConfigParser();
        LauncherConfigXmlHandler factory = new LauncherConfigXmlHandler(themePath);
        parser.setResourceLoader(factory);
        return parser.getSection(configPath);
    }

    /**
     * Domain 2 is the launcher config map.
     */
    public static Object getThemeValue(String type, String key, SparseArray config) {
        return getThemeValue(type, key, config, 2);
    }
    /**
     * Walks two map levels: config[domain] must be a HashMap of types, and each type a HashMap of
     * keys. For example, type live_images and key x read
     * config.get(2).get("live_images").get("x"). Any level that is missing or not a HashMap gives
     * null. config itself must not be null.
     */
    public static Object getThemeValue(String type, String key, SparseArray config, int domain) {
        Object domainObj = config.get(domain); // get collection instance for specified domain
        if ((domainObj instanceof HashMap) == false)
            return null;
        HashMap typed = (HashMap) domainObj;
        {
            Object found = typed.get(type); // get collection instance for specified type
            if ((found instanceof HashMap) == false)
                return null;
            HashMap vals = (HashMap) found;
            found = vals.get(key);
            return found;
        }
    }

    /**
     * Returns the file path of the ThemeDrawable under live_images/configName in domain 2, or null
     * when absent.
     */
    public static String getLiveImagePath(SparseArray config, String configName) {
        return getThemeStringValue("live_images", configName, config);
    }

    /**
     * The domain argument is passed as the type name, and the lookup always searches domain 2. An
     * entry that is not a ThemeDrawable gives null.
     */
    public static Bitmap decodeThemeBitmap(Context context, String domain, String configName, int density, SparseArray config) {
        Object itemObj = ThemeLoader.getThemeValue(domain, configName, config);
        Bitmap ret = null;
        if (itemObj instanceof ThemeDrawable) {
            ThemeDrawable drawable = (ThemeDrawable) itemObj;
            ret = ThemeLoader.decodeBitmapFromItem(context, drawable, density);
        }
        return ret;
    }

    /**
     * Returns the value only when it is an int[], such as a styleable attribute array. Anything
     * else, or a null map, gives null.
     */
    static public int[] getThemeIntArray(HashMap config, String key) {
        if (config == null)
            return null;
        Object entry = config.get(key);
        if (entry instanceof int[]) {
            return (int[]) entry;
        }
        return null;
    }

    /**
     * A null or non-existent path gives null. Otherwise the caller must close the returned stream.
     */
    static public InputStream openFileStream(String resPath) {
        if (resPath != null) {
            File file = new File(resPath);
            if (file.exists()) {
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Deletes only the direct children that PrefixFilter accepts for prefix, removing directories
     * recursively. When folder is missing, listFiles gives null and nothing is deleted.
     */
    static public void deleteDirectoryContents(File folder, String prefix) {
        File[] files = folder.listFiles(new PrefixFilter(prefix));
        if (files != null) {
            for (File child : files) {
                if (child != null) {
                    if (child.isDirectory()) {
                        com.telbenex.launcher.theme.base.ThemeFileUtils.deleteRecursively(child, true);
                    } else {
                        child.delete();
                    }
                }
            }
        }
    }
    
    /**
     * The cache directory is cacheRoot/cmt/<package><versionCode>; for example, package com.x.y
     * with versionCode 12 gives cmt/com.x.y12. If it does not exist yet, this package's entries
     * under cmt are deleted first, which drops caches from other versions. The directory is not
     * created here; loadThemeFromAssets extracts into it when it is missing.
     */
    static public File getThemeCacheFile(File cacheRoot, Context context) {
        final String packageName = context.getPackageName();
        String dirname = packageName + getVersionCode(context);
        File dir = new File(cacheRoot, "cmt/" + dirname);
        if (!dir.exists()) {
            deleteDirectoryContents(new File(cacheRoot, "cmt"), packageName);
        }
        return dir;
    }

}
