/*
 * Reads the raw resource line by line into the position, uv, normal and face lists it inherits,
 * then hands them to MeshBuilder, which builds the model node. getModel parses on its first call
 * and caches the result. release clears the lists and destroys the cached node, so the next
 * getModel parses again.
 */
package com.cmcm.gl.engine.c3dengine.objloader;

import android.content.Context;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Loads a Wavefront OBJ raw resource (v, vt, vn and f lines; polygons are split into triangle
 * fans) into a model node drawn with a ModelShader.
 */
public class ObjModelLoader extends BinaryModelLoader {
    private SceneNode model;

    public ObjModelLoader(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public SceneNode getModel() {
        // A failed read leaves model null, so a later call tries again. Only IOException is
        // caught; a malformed number throws out of this method.
        if (model == null && resources != null) {
            try {
                model = parse();
            } catch (IOException e) {
                return null;
            }
        }
        return model;
    }

    private SceneNode parse() throws IOException {
        // Empties the lists first so a second parse does not append to the data of the first.
        clearLists();
        boolean hasTex = false;
        boolean hasNormals = false;
        BufferedReader in = new BufferedReader(new InputStreamReader(resources.openRawResource(resourceId)));
        try {
            String line;
            while ((line = in.readLine()) != null) {
                // Blank lines, comment lines and unknown keywords match no branch and are skipped.
                String[] parts = line.trim().split("\\s+");
                if (parts[0].equals("v")) {
                    vertices.add(new float[]{Float.parseFloat(parts[1]), Float.parseFloat(parts[2]),
                            Float.parseFloat(parts[3])});
                } else if (parts[0].equals("vt")) {
                    texCoords.add(new float[]{Float.parseFloat(parts[1]), Float.parseFloat(parts[2])});
                } else if (parts[0].equals("vn")) {
                    normals.add(new float[]{Float.parseFloat(parts[1]), Float.parseFloat(parts[2]),
                            Float.parseFloat(parts[3])});
                } else if (parts[0].equals("f")) {
                    // Splits the polygon into a fan: f 1 2 3 4 gives triangles (1, 2, 3) and (1,
                    // 3, 4), and a face with fewer than three vertices adds none.
                    for (int i = 2; i + 1 < parts.length; i++) {
                        faces.add(indices(parts[1]));
                        faces.add(indices(parts[i]));
                        faces.add(indices(parts[i + 1]));
                    }
                }
            }
        } finally {
            in.close();
        }
        // A single vt or vn line anywhere in the file turns on uvs or normals for every face.
        hasTex = !texCoords.isEmpty();
        hasNormals = !normals.isEmpty();
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < faces.size(); i++) {
            if (i > 0) {
                lines.append('\n');
            }
            // Faces are passed on as one newline-joined string of index triples, three lines per
            // triangle.
            lines.append((String) faces.get(i));
        }
        MeshBuilder builder = new MeshBuilder();
        MeshData mesh = new ParsedMesh(builder, lines.toString(), faces.size() / 3, hasTex, hasNormals,
                3, 0, 1, 2);
        SceneNode node = builder.build(mesh, vertices, texCoords, normals);
        // Only models with normals get the lit shader, which is created once per loader and
        // reused.
        if (hasNormals) {
            if (shader == null) {
                shader = new ModelShader();
            }
            node.setCustomShader(shader);
        }
        return node;
    }

    /** "p/t/n" (1-based, parts may be missing) to "p t n" (0-based). */
    private static String indices(String vertex) {
        String[] p = vertex.split("/");
        int[] r = new int[3];
        for (int i = 0; i < 3; i++) {
            // Example: 5//3 gives 4 0 2 and 7 gives 6 0 0; a missing index becomes 0.
            r[i] = i < p.length && p[i].length() > 0 ? Integer.parseInt(p[i]) - 1 : 0;
        }
        return r[0] + " " + r[1] + " " + r[2];
    }

    @Override
    public void release() {
        clearLists();
        if (model != null) {
            model.destroy();
            model = null;
        }
    }
}
