/*
 * Parses in two passes. The first collects v, vt and vn rows and face tokens, and counts corners
 * and triangles so the SceneNode is sized up front. The second adds one vertex per face corner,
 * not shared between faces, and fans each polygon into triangles.
 */
package com.themeengine.scene.factory.emitter;

import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.zendetor.emitter.TexturedElement;
import com.zendetor.engine.core.EffectContext;

import java.util.ArrayList;

/**
 * A mesh read from a Wavefront OBJ file of the theme: positions (v), texture coordinates (vt),
 * normals (vn) and faces (f, polygons split into triangles). A file that can't be read gives an
 * empty node.
 */
public class ObjModel extends TexturedElement {

    public ObjModel(EffectContext ctx, String file) {
        super(ctx);
        setNode(parse(ctx.getTheme().readFile(file)));
    }

    static SceneNode parse(String text) {
        ArrayList<float[]> v = new ArrayList<float[]>();
        ArrayList<float[]> vt = new ArrayList<float[]>();
        ArrayList<float[]> vn = new ArrayList<float[]>();
        ArrayList<String[]> faces = new ArrayList<String[]>();
        int corners = 0;
        int triangles = 0;
        // Null text yields no lines, so the node is built with zero corners and zero triangles.
        for (String line : text == null ? new String[0] : text.split("\n")) {
            String[] p = line.trim().split("\\s+");
            if (p[0].equals("v") || p[0].equals("vn")) {
                (p[0].equals("v") ? v : vn).add(new float[]{Float.parseFloat(p[1]), Float.parseFloat(p[2]), Float.parseFloat(p[3])});
            } else if (p[0].equals("vt")) {
                // A vt line that holds only u gets v = 0.
                vt.add(new float[]{Float.parseFloat(p[1]), p.length > 2 ? Float.parseFloat(p[2]) : 0});
            } else if (p[0].equals("f") && p.length > 3) {
                faces.add(p);
                // A face with k corners adds k vertices and k-2 triangles; for example "f 1 2 3 4"
                // has 5 tokens and adds 4 and 2.
                corners += p.length - 1;
                triangles += p.length - 3;
            }
        }
        SceneNode node = new SceneNode(corners, triangles);
        for (String[] f : faces) {
            int first = -1;
            int prev = -1;
            for (int i = 1; i < f.length; i++) {
                String[] idx = f[i].split("/");
                float[] pos = v.get(Integer.parseInt(idx[0]) - 1);
                // OBJ indices are 1-based, hence the -1. A missing or empty vt index, as in
                // "1//2", gives uv (0,0), and a missing normal index gives (0,0,1).
                float[] uv = idx.length > 1 && idx[1].length() > 0 ? vt.get(Integer.parseInt(idx[1]) - 1) : new float[2];
                float[] n = idx.length > 2 ? vn.get(Integer.parseInt(idx[2]) - 1) : new float[]{0, 0, 1};
                // The texture v is flipped as 1 - v, and every vertex is white and opaque.
                int index = node.vertices().addVertex(pos[0], pos[1], pos[2], uv[0], 1f - uv[1], n[0], n[1], n[2],
                        255, 255, 255, 255);
                // Fan triangulation: for corners a, b, c, d the first stays the anchor and prev
                // trails one corner behind, giving (a,b,c) and then (a,c,d).
                if (first < 0) {
                    first = index;
                } else if (prev >= 0 && prev != first) {
                    node.addFace(first, prev, index);
                }
                if (i > 1 && first != index) {
                    prev = index;
                }
            }
        }
        return node;
    }
}
