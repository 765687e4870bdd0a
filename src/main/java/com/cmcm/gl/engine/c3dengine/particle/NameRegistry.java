/*
 * Maps names to TextureRegion entries: register builds and stores each entry under its name,
 * getEntry looks it up by key, and findByName scans every value for a matching name field.
 */
package com.cmcm.gl.engine.c3dengine.particle;

import java.util.HashMap;

public class NameRegistry {
    private HashMap entries = new HashMap();
    
    public void register(String name, String path) {
        TextureRegion entry = new TextureRegion();
        entry.name = name;
        // The stored path is the prefix with the name appended, so "tex/" and "a" give "tex/a";
        // registering a name again replaces the earlier entry.
        entry.path = path+entry.name;
        
        entries.put(name, entry);
    }
    
    public TextureRegion getEntry(String name) {
        return (TextureRegion)entries.get(name);
    }
    
    public TextureRegion findByName(String name) {
        TextureRegion entry = null;
        
        for (Object value : entries.values()) {
            entry = (TextureRegion)value;
            if (entry.name.equals(name)) {
                return entry;
            }
        }
        
        return null;
    }
    
    public HashMap getEntries() {
        return entries;
    }
}
