// Stand-in for the GL view toolkit's activity: an Android Activity whose content is GLEngine's root
// frame; it pauses and resumes the renderer with the activity.
package com.cmcm.gl.app;

import android.app.Activity;
import android.view.View;

import com.cmcm.gl.engine.GLEngine;

public class GLActivity extends Activity {

    /** GLEngine's root frame: the hidden container, the renderer view, then the GL content. */
    public View getContentLayout() {
        GLEngine engine = GLEngine.getInstance();
        return engine == null ? null : engine.getRootFrame();
    }

    public View getRootView() {
        return getContentLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (GLEngine.getInstance() != null) {
            GLEngine.getInstance().resumeActivity(this);
        }
    }

    @Override
    protected void onPause() {
        if (GLEngine.getInstance() != null) {
            GLEngine.getInstance().pauseActivity(this);
        }
        super.onPause();
    }
}
