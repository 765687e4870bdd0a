/*
 * Plain holder for one mesh's name, vertex count, index arrays and data flags.
 */
package com.cmcm.gl.engine.c3dengine.objloader;

public class MeshData {
    public String name;
    public int vertexCount;
    public int[] positions;
    public int[] texCoordData;
    public int[] normalData;
    public boolean hasTexCoords;
    public boolean hasNormals;
}
