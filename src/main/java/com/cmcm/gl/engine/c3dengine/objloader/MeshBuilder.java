package com.cmcm.gl.engine.c3dengine.objloader;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.cmcm.gl.engine.resource.Texture;
import com.cmcm.gl.engine.texture.RenewableTexture;

import java.util.ArrayList;

/**
 * Builds the node of a loaded model: a ForwardingNode holding one mesh node, each face vertex
 * taken from the position, uv and normal lists by the indices of a MeshData.
 */
public class MeshBuilder {

    public SceneNode build(MeshData mesh, ArrayList vertices, ArrayList texCoords, ArrayList normals) {
        int count = mesh.vertexCount;
        SceneNode node = new SceneNode(count, count / 3, mesh.hasTexCoords, mesh.hasNormals, false);
        for (int i = 0; i < count; i++) {
            float[] p = (float[]) vertices.get(mesh.positions[i]);
            float[] t = mesh.hasTexCoords ? (float[]) texCoords.get(mesh.texCoordData[i]) : new float[2];
            float[] n = mesh.hasNormals ? (float[]) normals.get(mesh.normalData[i]) : new float[3];
            // OBJ puts v = 0 at the bottom of the image, GL uploads the top row first
            node.vertices().addVertex(p[0], p[1], p[2], t[0], 1 - t[1], n[0], n[1], n[2], 255, 255, 255, 255);
        }
        for (int i = 0; i + 2 < count; i += 3) {
            node.addFace(i, i + 1, i + 2);
        }
        node.calAABB();
        ForwardingNode model = new ForwardingNode(this, 0, 0);
        model.addChild(node);
        model.setAABB(node.minX(), node.minY(), node.minZ(), node.maxX(), node.maxY(), node.maxZ());
        return model;
    }

    void setDepthTestEnabled(ForwardingNode model, boolean enabled) {
        for (int i = 0; i < model.numChildren(); i++) {
            model.getChildAt(i).depthTestEnabled(enabled);
        }
    }

    void assignRenewableTexture(ForwardingNode model, RenewableTexture texture) {
        for (int i = 0; i < model.numChildren(); i++) {
            model.getChildAt(i).texture(texture);
        }
    }

    void assignSimpleTexture(ForwardingNode model, Texture texture) {
        for (int i = 0; i < model.numChildren(); i++) {
            model.getChildAt(i).texture(texture);
        }
    }
}
