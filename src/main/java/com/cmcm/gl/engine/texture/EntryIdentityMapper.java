/*
 * Mapper that returns each map entry unchanged, holding a reference to the EntrySet it was built
 * for.
 */
package com.cmcm.gl.engine.texture;

import java.util.Map;

class EntryIdentityMapper implements EntryMapper {

	final EntrySet owner;

	EntryIdentityMapper(EntrySet parent) {
		owner = parent;
	}

	@Override
	public Object apply(Map.Entry mapentry) {
		return identity(mapentry);
	}

	public Map.Entry identity(Map.Entry mapentry) {
		return mapentry;
	}

}
