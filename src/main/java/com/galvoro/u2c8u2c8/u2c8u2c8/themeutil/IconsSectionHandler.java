/*
 * Collects icon entries into a SparseArray keyed by icon type, each slot holding a name-to-entry
 * HashMap. beginSection creates the array on a themeIcons tag. An icons element then sets the
 * current type, and each later icon element is parsed through ThemeLoader and filed under that
 * type.
 */
package com.galvoro.u2c8u2c8.u2c8u2c8.themeutil;

import android.content.res.TypedArray;
import android.util.SparseArray;

import java.util.HashMap;

final class IconsSectionHandler extends ElementHandler{
final HashMap iconMap;
	IconsSectionHandler(HashMap map) {			
		iconMap = map;
	}

	@Override
	public void onStart() {
		
	}
	/**
	 * Stays -1 until an icons element supplies a type, so icon elements seen before then are
	 * dropped.
	 */
	private int iconType =-1;
	@Override
	public void onAttribute(TypedArray sa, String name) {
		if("icons".equals(name)){
			 // An absent attribute yields -1, which also stops the icon elements that follow from
			 // being parsed.
			 iconType = sa.getInt(ThemeLoader.getThemeInt(iconMap, "Icons_icon_type"), -1);
		}else if("icon".equals(name)&&iconType!=-1){
			IconEntry2 icon = ThemeLoader.parseIconFromTypedArray(iconMap, sa);
			if (icon != null) {
				icon.type = iconType;
				SparseArray<HashMap<String, IconEntry2>> types = (SparseArray<HashMap<String, IconEntry2>>) result;
				HashMap<String, IconEntry2> icons = types.get(icon.type);
				if(icons==null){
					icons = new HashMap<String, IconEntry2>();
					types.put(icon.type, icons);
				}
				// Within one type, a repeated name replaces the earlier entry.
				icons.put(icon.name, icon);
			}
		}
	}

	@Override
	public boolean beginSection(String tagName) {
		boolean handled = true;
		if ("themeIcons".equals(tagName)) {
			result = new SparseArray<HashMap<String, IconEntry2>>();
		} else {
			handled = false;
		}
		return handled;
	}
	
}
