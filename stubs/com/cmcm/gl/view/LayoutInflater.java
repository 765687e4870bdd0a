// Stand-in for the GL view toolkit's layout inflater: GL layouts name GL view classes, which are
// Android views here, so Android's inflater builds them.
package com.cmcm.gl.view;

import android.content.Context;

public class LayoutInflater {
    private final android.view.LayoutInflater mInflater;

    private LayoutInflater(Context context) {
        mInflater = android.view.LayoutInflater.from(context);
    }

    public static LayoutInflater from(Context context) {
        return new LayoutInflater(context);
    }

    public GLView inflate(int resource, GLViewGroup root) {
        return (GLView) mInflater.inflate(resource, root);
    }
}
