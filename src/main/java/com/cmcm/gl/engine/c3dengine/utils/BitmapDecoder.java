package com.cmcm.gl.engine.c3dengine.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.view.MotionEvent;

import com.cmcm.gl.engine.c3dengine.GLUtils.DensityUtil;
import com.cmcm.gl.engine.c3dengine.objects.SceneNode;

import java.io.IOException;
import java.io.InputStream;

/**
 * Static helpers of the scene code: quads, resource and asset decoding, screen to scene points.
 */
public class BitmapDecoder {

    /** Adds the quad a-b-c-d (in winding order) to the node as two triangles. */
    public static void addQuad(SceneNode node, int a, int b, int c, int d) {
        node.addFace(a, b, c);
        node.addFace(a, c, d);
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static Typeface createTypeface(Context context, int style) {
        return Typeface.defaultFromStyle(style);
    }

    public static Bitmap decodeResource(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /** Reads only the size of a bitmap resource. */
    public static BitmapFactory.Options readOptions(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        return options;
    }

    /** Decodes an asset; null when it can't be read. */
    public static Bitmap decodeAsset(Context context, String name) {
        InputStream in = null;
        try {
            in = context.getAssets().open(name);
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Screen pixels to scene units: origin at the screen centre, y up. */
    public static float[] screenToWorld(float x, float y) {
        return new float[]{x - DensityUtil.screenWidth / 2f, DensityUtil.screenHeight / 2f - y};
    }

    public static float[] convertToLocal(MotionEvent e) {
        return screenToWorld(e.getX(), e.getY());
    }
}
