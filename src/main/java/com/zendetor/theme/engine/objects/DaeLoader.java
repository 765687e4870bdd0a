/*
 * Parses in one pull pass that only records: float arrays by source id, the position bindings of
 * vertices elements, each triangle list's offsets and index text, and matrix-sized animation
 * arrays. A second pass, after the stream is closed, builds one sprite per recorded <p> from those
 * tables, so a reference can name an array that appears later in the file.
 */
package com.zendetor.theme.engine.objects;

import android.content.Context;
import android.opengl.Matrix;
import android.util.Xml;

import com.cmcm.gl.engine.c3dengine.objects.FrameAnimationSprite;
import com.cmcm.gl.engine.c3dengine.objects.SceneNode;
import com.zendetor.engine.core.EffectContext;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads a COLLADA (.dae) model: each geometry's triangles (positions, normals, texture
 * coordinates) become one FrameAnimationSprite under a root node, and the n-th baked matrix
 * animation (16 floats a key, row-major) becomes the n-th sprite's frames. The animation mode
 * "loop" / "pingpong" (or 1 / 2) picks the play mode, anything else plays once.
 */
public class DaeLoader {

    /**
     * A missing theme file makes openStream return null, which yields an empty root node.
     */
    public static SceneNode loadFromFolder(EffectContext ctx, String modelFile, String animationMode) {
        return load(ctx.getTheme().openStream(modelFile), animationMode);
    }

    public static SceneNode loadFromRaw(Context context, int rawId, String animationMode) {
        return load(context.getResources().openRawResource(rawId), animationMode);
    }

    static SceneNode load(InputStream in, String animationMode) {
        SceneNode root = new SceneNode();
        if (in == null) {
            return root;
        }
        // Filled while parsing and read only afterwards: arrays by id, vertices id to position id,
        // one record per <p>, animations in document order.
        HashMap<String, float[]> arrays = new HashMap<String, float[]>();
        HashMap<String, String> vertexSources = new HashMap<String, String>();
        ArrayList<String[]> meshes = new ArrayList<String[]>();
        ArrayList<float[]> animations = new ArrayList<float[]>();
        try {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, null);
            String source = null;
            String vertices = null;
            String[] inputs = null;
            boolean inAnimation = false;
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                String tag = p.getName();
                if (e == XmlPullParser.START_TAG) {
                    if ("source".equals(tag)) {
                        // The latest source id names the next float_array, and lets the accessor
                        // below refer back to it.
                        source = p.getAttributeValue(null, "id");
                    } else if ("animation".equals(tag)) {
                        inAnimation = true;
                    } else if ("float_array".equals(tag)) {
                        float[] values = floats(p.nextText());
                        arrays.put(source, values);
                        // Key times of 4 keys (4 values) fail here; 16 key times would pass and
                        // are removed again by the accessor check below.
                        if (inAnimation && values.length >= 16 && values.length % 16 == 0) {
                            animations.add(values);
                        }
                    } else if ("accessor".equals(tag)) {
                        // A stride other than 16 (1 when absent, as for the key times) is no matrix.
                        if (inAnimation && !"16".equals(p.getAttributeValue(null, "stride"))) {
                            // remove(Object) compares arrays by identity, so only the current
                            // source's array is dropped.
                            animations.remove(arrays.get(source));
                        }
                    } else if ("vertices".equals(tag)) {
                        vertices = p.getAttributeValue(null, "id");
                    } else if ("triangles".equals(tag)) {
                        // offsets of VERTEX, NORMAL, TEXCOORD and their sources, then the index count
                        inputs = new String[]{"-1", "-1", "-1", null, null, null, "1"};
                    } else if ("input".equals(tag)) {
                        String semantic = p.getAttributeValue(null, "semantic");
                        // Source references are written "#id"; the leading character is cut to get
                        // the id.
                        String src = p.getAttributeValue(null, "source").substring(1);
                        String offset = p.getAttributeValue(null, "offset");
                        // Outside a triangles block the input belongs to <vertices>: it binds that
                        // vertices id to the position array's id.
                        if (inputs == null && "POSITION".equals(semantic)) {
                            vertexSources.put(vertices, src);
                        } else if (inputs != null) {
                            int slot = "VERTEX".equals(semantic) ? 0 : "NORMAL".equals(semantic) ? 1
                                    : "TEXCOORD".equals(semantic) ? 2 : -1;
                            if (slot >= 0) {
                                inputs[slot] = offset;
                                inputs[slot + 3] = src;
                            }
                            // Indices per corner are the largest offset plus one: VERTEX 0, NORMAL
                            // 1, TEXCOORD 2 gives 3; unknown semantics widen it too.
                            inputs[6] = String.valueOf(Math.max(Integer.parseInt(inputs[6]), Integer.parseInt(offset) + 1));
                        }
                    } else if ("p".equals(tag) && inputs != null) {
                        // Copied so each <p> keeps its own record; slot 7 holds the raw index
                        // text.
                        String[] mesh = new String[8];
                        System.arraycopy(inputs, 0, mesh, 0, 7);
                        mesh[7] = p.nextText();
                        meshes.add(mesh);
                    }
                } else if (e == XmlPullParser.END_TAG) {
                    if ("animation".equals(tag)) {
                        inAnimation = false;
                    } else if ("triangles".equals(tag)) {
                        // Cleared so a later <vertices> input is read as a position binding again.
                        inputs = null;
                    }
                }
            }
        } catch (Exception e) {
            // A parse error stops reading but keeps what was gathered, so the meshes recorded so
            // far are still built.
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (Exception ignored) {
            }
        }
        int mode = "loop".equals(animationMode) || "1".equals(animationMode) ? FrameAnimationSprite.MODE_LOOP
                : "pingpong".equals(animationMode) || "2".equals(animationMode) ? FrameAnimationSprite.MODE_PING_PONG
                : FrameAnimationSprite.MODE_ONCE;
        for (int m = 0; m < meshes.size(); m++) {
            String[] mesh = meshes.get(m);
            // The VERTEX source is a vertices id, so positions are found through vertexSources.
            float[] pos = arrays.get(vertexSources.get(mesh[3]));
            float[] nor = mesh[4] == null ? null : arrays.get(mesh[4]);
            float[] uv = mesh[5] == null ? null : arrays.get(mesh[5]);
            String[] idx = mesh[7].trim().split("\\s+");
            int stride = Integer.parseInt(mesh[6]);
            // With stride 3, the index text "0 0 0 1 1 1 2 2 2" gives 3 corners, one triangle.
            int corners = idx.length / stride;
            FrameAnimationSprite sprite = new FrameAnimationSprite(corners, corners / 3);
            // Corners are not shared: each index tuple adds its own vertex, so 12 corners give 12
            // vertices and 4 faces.
            for (int c = 0; c < corners; c++) {
                int v = index(idx, c, stride, mesh[0]);
                int n = index(idx, c, stride, mesh[1]);
                int t = index(idx, c, stride, mesh[2]);
                // The V coordinate is flipped (1 - v); a missing normal becomes (0, 0, 1) and
                // every vertex is opaque white.
                sprite.vertices().addVertex(pos[v * 3], pos[v * 3 + 1], pos[v * 3 + 2],
                        uv != null && t >= 0 ? uv[t * 2] : 0, uv != null && t >= 0 ? 1f - uv[t * 2 + 1] : 0,
                        nor != null && n >= 0 ? nor[n * 3] : 0, nor != null && n >= 0 ? nor[n * 3 + 1] : 0,
                        nor != null && n >= 0 ? nor[n * 3 + 2] : 1, 255, 255, 255, 255);
                if (c % 3 == 2) {
                    sprite.addFace(c - 2, c - 1, c);
                }
            }
            // The m-th animation goes to the m-th mesh; meshes beyond the animation count keep no
            // frames.
            if (m < animations.size()) {
                float[] keys = animations.get(m);
                ArrayList frames = new ArrayList();
                for (int k = 0; k < keys.length; k += 16) {
                    float[] frame = new float[16];
                    // Each 16-value key is transposed from row-major into the column-major order
                    // android.opengl.Matrix uses.
                    Matrix.transposeM(frame, 0, keys, k);
                    frames.add(frame);
                }
                sprite.setFrames(frames);
            }
            sprite.setPlayMode(mode);
            root.addChild(sprite);
        }
        return root;
    }

    private static int index(String[] idx, int corner, int stride, String offset) {
        int o = Integer.parseInt(offset);
        // An offset of -1 means the input is absent, and the caller then falls back to its
        // defaults.
        return o < 0 ? -1 : Integer.parseInt(idx[corner * stride + o]);
    }

    private static float[] floats(String text) {
        String[] parts = text.trim().split("\\s+");
        float[] values = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Float.parseFloat(parts[i]);
        }
        return values;
    }
}
