/*
 * Builds a loader for a ModelType; OBJ gives an ObjModelLoader, and an unmatched type returns
 * null.
 */
package com.cmcm.gl.engine.c3dengine.objloader;

import android.content.Context;

public class ModelFactory {
	
	public static ModelLoader create(ModelType type, Context context, int resourceId) {
		ModelLoader ret = null;
		
		switch (type) {
		case OBJ:
			ret = new ObjModelLoader(context, resourceId);
			break;
		}
		
		return ret;
	}
	
}
