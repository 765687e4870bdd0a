/*
 * Mapper that turns a map entry into its key, holding its owning EntryMap.
 */
package com.cmcm.gl.engine.texture;

import java.util.Map;

class EntryKeyMapper implements EntryMapper {

	final EntryMap owner;

	EntryKeyMapper(EntryMap parent) {
		owner = parent;
	}

	@Override
	public Object apply(Map.Entry mapentry) {
		return mapentry.getKey();
	}

}
