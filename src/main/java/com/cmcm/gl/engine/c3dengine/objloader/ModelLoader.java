package com.cmcm.gl.engine.c3dengine.objloader;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;

/**
 * Loads a 3D model resource into a scene node.
 */
public interface ModelLoader {
    SceneNode getModel();

    void release();
}
