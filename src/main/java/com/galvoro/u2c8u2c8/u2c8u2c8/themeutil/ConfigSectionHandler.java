/*
 * Turns a themeConfigs section into a HashMap of named settings. beginSection puts a fresh map in
 * result. Each model element reads a config name and, depending on that name, stores a drawable
 * resource id, a float, a boolean or an int under the same key. Other elements are parsed as
 * IconEntry2 through ThemeLoader and grouped under weather or iconbg_list, based on the last model
 * name. Attribute indexes are looked up by key in themeMap through ThemeLoader.getThemeInt.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

import android.content.res.TypedArray;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class ConfigSectionHandler extends ElementHandler {
	/**
	 * Holds the name from the most recent model element and is never reset here, so the child
	 * elements that follow are routed by it.
	 */
	String configName;
	final HashMap themeMap;

    ConfigSectionHandler(HashMap map) {
		themeMap = map;
	}

	@Override
	public void onStart() {
	}

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void onAttribute(TypedArray sa, String name) {
		// Every model element overwrites configName, even when the name matches none of the
		// branches below.
		if ("model".equals(name)) {
			configName = sa.getString(ThemeLoader.getThemeInt(themeMap, "ThemeConfigs_config_name"));
			if ("wallpaper".equals(configName)) {
				// getResourceId falls back to -1 when the attribute is not a resource. Only
				// positive ids are stored, so a missing drawable leaves the key absent instead of
				// mapped to -1 or 0. The other drawable branches follow the same rule.
				int drawable = sa.getResourceId(ThemeLoader.getThemeInt(themeMap, "ThemeConfigs_config_drawable"), -1);
				if (drawable > 0) {
					((HashMap) result).put("wallpaper", drawable);
				}
			} else if ("iconbg".equals(configName)) {
				int drawable = sa.getResourceId(ThemeLoader.getThemeInt(themeMap, "ThemeConfigs_config_drawable"), -1);
				if (drawable > 0) {
					((HashMap) result).put("iconbg", drawable);
				}
			} else if ("iconmask".equals(configName)) {
				int drawable = sa.getResourceId(ThemeLoader.getThemeInt(themeMap, "ThemeConfigs_config_drawable"), -1);
				if (drawable > 0) {
					((HashMap) result).put("iconmask", drawable);
				}
			} else if ("iconhighlight".equals(configName)) {
				int drawable = sa.getResourceId(ThemeLoader.getThemeInt(themeMap, "ThemeConfigs_config_drawable"), -1);
				if (drawable > 0) {
					((HashMap) result).put("iconhighlight", drawable);
				}
			} else if ("folder".equals(configName)) {
				int drawable = sa.getResourceId(ThemeLoader.getThemeInt(themeMap, "ThemeConfigs_config_drawable"), -1);
				if (drawable > 0) {
					((HashMap) result).put("folder", drawable);
				}
			} else if ("clean_bg".equals(configName)) {
				int drawable = sa.getResourceId(ThemeLoader.getThemeInt(themeMap, "ThemeConfigs_config_drawable"), -1);
				if (drawable > 0) {
					((HashMap) result).put("clean_bg", drawable);
				}
			} else if ("clean_scale".equals(configName)) {
				String clean_scale = sa.getString(ThemeLoader.getThemeInt(themeMap, "ThemeConfigs_config_value"));
				// A non-numeric value falls back to 1, so "abc" stores 1.0, while "0" or "-2"
				// stores nothing because only positive scales are kept.
				float scale = 1f;
				try {
					scale = Float.valueOf(clean_scale);
				} catch (NumberFormatException e) {
				}
				if (scale > 0) {
					((HashMap) result).put("clean_scale", scale);
				}
			} else if ("changewp_arrow".equals(configName)) {
				int drawable = sa.getResourceId(ThemeLoader.getThemeInt(themeMap, "ThemeConfigs_config_drawable"), -1);
				if (drawable > 0) {
					((HashMap) result).put("changewp_arrow", drawable);
				}
			} else if ("changewp_bg".equals(configName)) {
				int drawable = sa.getResourceId(ThemeLoader.getThemeInt(themeMap, "ThemeConfigs_config_drawable"), -1);
				if (drawable > 0) {
					((HashMap) result).put("changewp_bg", drawable);
				}
			} else if ("changewp_color".equals(configName)) {
				int drawable = sa.getResourceId(ThemeLoader.getThemeInt(themeMap, "ThemeConfigs_config_drawable"), -1);
				if (drawable > 0) {
					((HashMap) result).put("changewp_color", drawable);
				}
			} else if ("folder_middle".equals(configName)) {
				// An unparseable value leaves the key unset. Unlike clean_scale there is no
				// default and no sign check, so "-3.5" is stored as -3.5f.
				try {
					String middle = sa.getString(ThemeLoader.getThemeInt(themeMap, "ThemeConfigs_config_value"));
					((HashMap) result).put("folder_middle", Float.valueOf(middle));
				} catch (NumberFormatException e) {
				}
			} else if ("folder_padding".equals(configName)) {
				// Same rule as folder_middle: a parse failure skips the key and any float is kept.
				try {
					String padding = sa.getString(ThemeLoader.getThemeInt(themeMap, "ThemeConfigs_config_value"));
					((HashMap) result).put("folder_padding", Float.valueOf(padding));
				} catch (NumberFormatException e) {
				}
			} else if ("folder_secondtop".equals(configName)) {
				try {
					String second_top = sa.getString(ThemeLoader.getThemeInt(themeMap, "ThemeConfigs_config_value"));
					((HashMap) result).put("folder_secondtop", Float.valueOf(second_top));
				} catch (NumberFormatException e) {
				}
			} else if ("folder_offsety".equals(configName)) {
				try {
					String folder_offsety = sa.getString(ThemeLoader.getThemeInt(themeMap, "ThemeConfigs_config_value"));
					((HashMap) result).put("folder_offsety", Float.valueOf(folder_offsety));
				} catch (NumberFormatException e) {
				}
			} else if ("icon_crop_padding".equals(configName)) {
				// Boolean.valueOf is true only for "true", ignoring case. Any other text,
				// including a null value, stores false.
				String iconcrop = sa.getString(ThemeLoader.getThemeInt(themeMap, "ThemeConfigs_config_value"));
				((HashMap) result).put("icon_crop_padding", Boolean.valueOf(iconcrop));
			} else if ("single_bg".equals(configName)) {
				String single_bg = sa.getString(ThemeLoader.getThemeInt(themeMap, "ThemeConfigs_config_value"));
				((HashMap) result).put("single_bg", Boolean.valueOf(single_bg));
			} else if ("folder_bg".equals(configName)) {
				int drawable = sa.getResourceId(ThemeLoader.getThemeInt(themeMap, "ThemeConfigs_config_drawable"), -1);
				if (drawable > 0) {
					((HashMap) result).put("folder_bg", drawable);
				}
			} else if("overlay_color_new".equals(configName)){
				String colorString =sa.getString(ThemeLoader.getThemeInt(themeMap, "ThemeConfigs_config_value"));
				// Empty or missing text is skipped. Otherwise the value is parsed as a base-10
				// int, so "255" stores 255.
				if(!TextUtils.isEmpty(colorString)){
					try {
						((HashMap)result).put("overlay_color_new", Integer.parseInt(colorString));
					} catch (NumberFormatException e) {
					}
				}
			}else if("texture_chartlet_new".equals(configName)){		
				
				int drawable = sa.getResourceId(ThemeLoader.getThemeInt(themeMap, "ThemeConfigs_config_drawable"), -1);
				if (drawable > 0) {
					((HashMap) result).put("texture_chartlet_new", drawable);
				}
			
			}
			
			
		} else {
			// Every non-model element is parsed, but only icon elements under a weather or
			// iconbg_list model are kept.
			IconEntry2 iconEntry2 = ThemeLoader.parseConfigFromTypedArray(themeMap, sa);
			// Routing relies on configName from the preceding model element, so these icons must
			// come after their model element in document order.
			if ("weather".equals(configName)&&"icon".equals(name)) {//weather parse
				if (iconEntry2 != null) {
					// The weather map is created on the first icon and keyed by entry name, so a
					// repeated name replaces the earlier entry.
					HashMap<String, IconEntry2> weathers = (HashMap<String, IconEntry2>) ((HashMap) result).get("weather");
					if (weathers == null) {
						weathers = new HashMap<String, IconEntry2>();
						((HashMap) result).put("weather", weathers);
					}
					weathers.put(iconEntry2.name, iconEntry2);

				}
			}else if("iconbg_list".equals(configName)&&"icon".equals(name)){//icon bg parse
				List iconbgList = (List) ((HashMap) result).get("iconbg_list");
				if (iconbgList == null) {
					iconbgList = new ArrayList();
					((HashMap) result).put("iconbg_list", iconbgList);
				}
				// Entries are appended in document order, and a null parse result is appended as
				// well.
				iconbgList.add(iconEntry2);
			}

		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public boolean beginSection(String name) {
		boolean handled = true;
		// Any other section name leaves result unchanged and returns false.
		if ("themeConfigs".equals(name)) {
			result = new HashMap();
		} else {
			handled = false;
		}
		return handled;
	}

}
