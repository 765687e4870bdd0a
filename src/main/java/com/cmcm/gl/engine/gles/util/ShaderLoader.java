package com.cmcm.gl.engine.gles.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads shader source from a raw resource.
 */
public class ShaderLoader {
    public static String load(Context context, int rawId) {
        return read(context.getResources().openRawResource(rawId));
    }

    /** The stream's text (UTF-8), null when it can't be read; the stream is closed. */
    public static String read(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[2048];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
