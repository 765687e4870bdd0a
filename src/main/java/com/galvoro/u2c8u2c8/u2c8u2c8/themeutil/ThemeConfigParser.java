/*
 * Builds a map from a theme configuration XML file. shouldParse starts a fresh result map at the
 * themeConfigs element, and onElement then receives each element in document order. A model
 * element is turned into an entry by the resource loader and sets currentName. The child elements
 * that follow are filed under that name: as nested name-to-entry maps for most categories, as an
 * ordered list for the icon background list, and as IconGroup objects of IconEntry items for the
 * two sound categories. Plain models are stored directly as entries, and parseFile and getSection
 * both return the finished map.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * 解析主题包中的配置信息
 */
public class ThemeConfigParser extends XmlConfigReader
{
    /**
     * Creates entries from the current element. When it is null, every create call is skipped, no
     * model sets currentName, and maps stay empty or lists hold nulls, so setResourceLoader must
     * be called before parsing.
     */
    private ElementFactory resourceLoader;

    /**
     * Namespace of the first model element's first attribute, captured once and passed to every
     * later create call; it is never reset, so it carries over to later files parsed by the same
     * instance.
     */
    private String namespace;

    /**
     * Name of the most recent model that produced an entry; children are filed under it, so a
     * model must precede its children, and it is not reset between files.
     */
    private String currentName;

    /**
     * Delegates to getSection, which calls the superclass parseFile directly, so this override is
     * not re-entered.
     */
    @Override
    public Object parseFile(String str)
    {
        return getSection(str);
    }

    /**
     * Handles one element: a model element updates currentName and may store its entry, and any
     * other element is routed by the category in currentName and its own tag name.
     */
    @Override
    public void onElement(XmlPullParser parser, String name)
    {
        IconEntry2 res;
        if ("model".equals(name))
        {
            // Only the first model sets the namespace; later models reuse it.
            if (namespace == null)
            {
                namespace = parser.getAttributeNamespace(0);
            }
            res = null;
            if (resourceLoader != null)
            {
                res = (IconEntry2) resourceLoader.create(parser,
                        "config_drawable", namespace);
            }
            if (res != null)
            {
                // currentName changes only when create returns an entry, so after a model that
                // yields null, its children are filed under the earlier model's name.
                currentName = res.name;
                // 以下类别另行处理，不直接放入结果
                if (currentName != null && 
                		!ThemeKeys.WEATHER.equals(currentName) && 
                		!ThemeKeys.MENU.equals(currentName) && 
                		!ThemeKeys.PAGE_INDICATOR.equals(currentName) && 
                		!ThemeKeys.ALERT_WIDGET_WEATHER.equals(currentName) &&
                		!ThemeKeys.SHORTCUT_BAR.equals(currentName) && 
                		!ThemeKeys.SEARCH.equals(currentName) && 
                		!currentName.startsWith(ThemeKeys.WIDGET_SKIN) && 
                		!ThemeKeys.ICON_BG_LIST.equals(currentName) && 
                		!ThemeKeys.SOUNDS.equals(currentName) &&
                        !ThemeKeys.SOUNDS_3D.equals(currentName) && 
                        !ThemeKeys.MODEL_3D.equals(currentName) && 
                       !ThemeKeys.LIVE_IMAGES.equals(currentName)
                )
                {
                    ((HashMap) result).put(currentName, res);
                }
                // Sound categories get an IconGroup as soon as their model is seen, with its path
                // taken from the model's value when the entry is a ThemeDrawable; a group already
                // stored under that name is kept, and later audio items append to it.
                if (currentName != null
                        && (ThemeKeys.SOUNDS.equals(currentName)
                        || ThemeKeys.SOUNDS_3D.equals(currentName))
                        && (IconGroup) ((HashMap) result).get(currentName) == null)
                {
                    IconGroup group = new IconGroup();
                    group.setName(currentName);
                    if (res instanceof ThemeDrawable)
                    {
                        group.setPath(((ThemeDrawable) res).value);
                    }
                    ((HashMap) result).put(currentName, group);
                }
            }
        } else
        {
            // 这些类别的 icon/skinattr 按名称存入各自的表中
            if ((ThemeKeys.WEATHER.equals(currentName)
                    || ThemeKeys.MENU.equals(currentName)
                    || ThemeKeys.PAGE_INDICATOR.equals(currentName)
                    || ThemeKeys.SHORTCUT_BAR.equals(currentName)
                    || ThemeKeys.ALERT_WIDGET_WEATHER.equals(currentName)
                    || ThemeKeys.SEARCH.equals(currentName)
                    || (currentName != null && currentName
                            .startsWith(ThemeKeys.WIDGET_SKIN))
                    || ThemeKeys.LIVE_IMAGES.equals(currentName))
                    && ("icon".equals(name) || "skinattr".equals(name)))
            {
                res = null;
                if (resourceLoader != null)
                {
                    // icon children are created with the config_drawable type, while skinattr
                    // children pass null as the type.
                    res = (IconEntry2) resourceLoader.create(parser,
                            "icon".equals(name) ? "config_drawable" : null,
                            namespace);
                }
                // The nested map is created on the first child and registered even if create
                // returns null; a child with the same name as an earlier one replaces it, e.g.
                // weather icons sun then rain give weather = {sun, rain}.
                HashMap<String, IconEntry2> h = (HashMap<String, IconEntry2>) ((HashMap) result)
                        .get(currentName);
                if (h == null)
                {
                    h = new HashMap<String, IconEntry2>();
                    ((HashMap) result).put(currentName, h);
                }
                if (res != null)
                {
                    h.put(res.name, res);
                }
            } else if (ThemeKeys.ICON_BG_LIST.equals(currentName)
                    && "icon".equals(name))
            {
                IconEntry2 iconres = null;
                if (resourceLoader != null)
                {
                    iconres = (IconEntry2) resourceLoader.create(parser,
                            "config_drawable", namespace);
                }
                List<IconEntry2> icons = (List<IconEntry2>) ((HashMap) result).get(ThemeKeys.ICON_BG_LIST);
                if (icons == null)
                {
                    icons = new ArrayList<IconEntry2>();
                    ((HashMap) result).put(ThemeKeys.ICON_BG_LIST, icons);
                }
                // The entry is appended in document order even when it is null, so the list has
                // one slot per icon element.
                icons.add(iconres);
            } else if ((ThemeKeys.SOUNDS.equals(currentName) || ThemeKeys.SOUNDS_3D
                    .equals(currentName)) && "audio".equals(name))
            {
                IconGroup group = null;
                IconEntry2 res2 = null;
                if (resourceLoader != null)
                {
                    // Audio children use the config_audio type; if no group is stored under
                    // currentName, one is made here with its path from this audio entry.
                    res2 = (IconEntry2) resourceLoader.create(parser,
                            "config_audio", namespace);
                }
                group = (IconGroup) ((HashMap) result).get(currentName);
                if (group == null)
                {
                    group = new IconGroup();
                    group.setName(currentName);
                    if (res2 instanceof ThemeDrawable)
                    {
                        group.setPath(((ThemeDrawable) res2).value);
                    }
                    ((HashMap) result).put(currentName, group);
                }
                // Only ThemeDrawable and DrawableIcon entries become IconEntry items: a
                // ThemeDrawable supplies its value and themePath (basePath/theme/value), and a
                // DrawableIcon its drawableRef and image path; anything else, including null, adds
                // nothing.
                if (res2 instanceof ThemeDrawable)
                {
                    IconEntry entry = new IconEntry(res2.name,
                            ((ThemeDrawable) res2).value,
                            ((ThemeDrawable) res2).themePath());
                    group.getItems().add(entry);
                } else if (res2 instanceof DrawableIcon)
                {
                    IconEntry entry = new IconEntry(res2.name,
                            ((DrawableIcon) res2).drawableRef,
                            ((DrawableIcon) res2).getDrawableImagePath());
                    group.getItems().add(entry);
                }
            } else if (ThemeKeys.MODEL_3D.equals(currentName))
            {
                // Every child of a 3D model is accepted, whatever its tag, created as
                // config_drawable and keyed by its own name.
                IconEntry2 iconres = null;
                if (resourceLoader != null)
                {
                    iconres = (IconEntry2) resourceLoader.create(parser,
                            "config_drawable", namespace);
                }
                HashMap<String, IconEntry2> threeDModels = (HashMap<String, IconEntry2>) ((HashMap) result)
                        .get(currentName);
                if (threeDModels == null)
                {
                    threeDModels = new HashMap<String, IconEntry2>();
                    ((HashMap) result).put(ThemeKeys.MODEL_3D, threeDModels);
                }
                if (iconres != null)
                {
                    threeDModels.put(iconres.name, iconres);
                }
            } else
            {
                // Handles every other element, including children of plain models and non-matching
                // tags under the list or sound categories. Any non-map value under currentName,
                // such as the model's own entry, a list or an IconGroup, is first replaced by an
                // empty map. Example: model folder stores its entry, then a child icon turns
                // folder into {iconName: entry}.
                IconEntry2 newRes = null;
                if (resourceLoader != null)
                {
                    newRes = (IconEntry2) resourceLoader.create(parser,
                            "config_drawable", namespace);
                }
                Object object = ((HashMap) result).get(currentName);
                HashMap<String, IconEntry2> value;
                if (object instanceof HashMap
                        && object != null)
                {
                    value = (HashMap<String, IconEntry2>) object;
                } else
                {
                    value = new HashMap<String, IconEntry2>();
                    ((HashMap) result).put(currentName, value);
                }
                if (newRes != null)
                {
                    value.put(newRes.name, newRes);
                }
            }
        }
    }

    public ThemeConfigParser()
    {
        super();

    }

    /**
     * Casts the superclass result to the string-keyed map that shouldParse created; the cast is
     * unchecked.
     */
    @SuppressWarnings("unchecked")
    public HashMap<String, Object> getSection(String str)
    {
        return (HashMap<String, Object>) super.parseFile(str);
    }

    public void setResourceLoader(ElementFactory mappingParser)
    {
        this.resourceLoader = mappingParser;
    }

    @Override
    public boolean shouldParse(XmlPullParser parser, String name)
    {
        // A themeConfigs element replaces result with a new empty map, so each parse yields its
        // own map; every other name returns false.
        if ("themeConfigs".equals(name))
        {
            result = new HashMap<String, Object>();
            return true;
        }
        return false;
    }

    /**
     * Nothing to prepare, because shouldParse creates the result map.
     */
    @Override
    public void onStart()
    {

    }

}
