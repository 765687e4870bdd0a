package com.themekit.engine.loader;

import android.content.Context;

import com.cmcm.gl.engine.c3dengine.objects.TexturePreparer;

import java.io.File;

/**
 * Loads the unpacked theme that the live 3D preview shows. Only what the detail screen calls is
 * here yet: it is ready once load finds a theme directory with files in it.
 */
public class ThemeLoader {
    private File mThemeDir;
    private int mMode;
    private TexturePreparer mPreparer;
    private boolean mReady;

    public boolean isReady() {
        return mReady;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public void load(Context context, File themeDir, boolean async) {
        mThemeDir = themeDir;
        String[] files = themeDir.list();
        mReady = files != null && files.length > 0;
    }

    public void setPreparer(TexturePreparer preparer) {
        mPreparer = preparer;
    }

    /** Readies the scene's textures for a preview of the given size. */
    public void prepare(int width, int height) {
    }

    public void dispose() {
        mReady = false;
        mThemeDir = null;
    }
}
