/*
 * Parses text lines of space-separated integers into per-vertex index arrays. Every number is
 * first copied into one flat buffer. That buffer is then walked in strides of totalNumDataPerLine,
 * taking the position, texture and normal index at the given offsets within each stride.
 */
package com.cmcm.gl.engine.c3dengine.objloader;

class ParsedMesh extends MeshData {
    final MeshBuilder owner;
    
    /*
     * This class parses lines of space separated indices.
     */
    
    public ParsedMesh(MeshBuilder builder, String input, int vertexCount, boolean hasTexCoords, boolean hasNormals,
            int totalNumDataPerLine, int vertexPositionIn3Data,
            int texCoordPositionIn3Data, int normalPositionIn3Data) {
        this.owner = builder;
        
        // The stored count is three times the argument, matching the length of each index array.
        this.vertexCount = vertexCount * 3;
        this.hasTexCoords = hasTexCoords;
        this.hasNormals = hasNormals;
        positions = new int[vertexCount * 3];
        if (this.hasTexCoords) {
            texCoordData = new int[vertexCount * 3];
        }
        if (this.hasNormals) {
            normalData = new int[vertexCount * 3];
        }
        
        String[] splits = input.split("\n");
        // The input must hold exactly vertexCount * 3 * totalNumDataPerLine numbers. Extra numbers
        // overflow the buffer and throw, and missing ones stay zero. A non-numeric token,
        // including one left by a double space, throws NumberFormatException.
        int[] processedBuffer = new int[vertexCount * 3 * totalNumDataPerLine];
        int idx = 0;
        for (int i = 0; i < splits.length; i++) {
            String[] lineSplits = splits[i].split(" ");
            for (int j = 0; j < lineSplits.length; j++) {
                processedBuffer[idx++] = Integer.parseInt(lineSplits[j]);
            }
        }
        
        int targetIdx = 0;
        // For example, with a stride of 3 and offsets 0, 1 and 2, the buffer 5 7 9 6 8 10 gives
        // positions 5 and 6, texture indices 7 and 8, and normal indices 9 and 10.
        for (int i = 0; i < processedBuffer.length; i += totalNumDataPerLine) {
            positions[targetIdx] = processedBuffer[i + vertexPositionIn3Data];
            if (this.hasTexCoords) {
                // An offset of -1 means texture coordinates share the vertex index.
                if (texCoordPositionIn3Data == -1) {
                    texCoordData[targetIdx] = processedBuffer[i + vertexPositionIn3Data];
                } else {
                    texCoordData[targetIdx] = processedBuffer[i + texCoordPositionIn3Data];
                }
            }
            if (this.hasNormals) {
                normalData[targetIdx] = processedBuffer[i + normalPositionIn3Data];
            }
            targetIdx++;
        }
    }
}
