// Stand-in for the GL view toolkit's tree observer: GL views use Android's ViewTreeObserver, so its
// listener is Android's.
package com.cmcm.gl.view;

import android.view.ViewTreeObserver;

public class GLViewTreeObserver {
    public interface OnGlobalLayoutListener extends ViewTreeObserver.OnGlobalLayoutListener {
    }
}
