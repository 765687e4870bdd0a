/*
 * A centred horizontal row of page markers, with mMarkers and the row's children kept in the same
 * order. addMarker inserts at a clamped index. setActiveMarker switches the active marker with the
 * marker's animated change. updateMarkers re-applies every marker's state at once.
 */
package com.telbenex.launcher.theme.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.cmcm.gl.view.LayoutInflater;
import com.cmcm.gl.widget.GLFrameLayout;
import com.telbenex.launcher.theme.base.R;

import java.util.ArrayList;

/**
 * A centred row of page markers, one of them active.
 */
public class GLPageIndicator extends GLFrameLayout {
    private final LinearLayout mRow;
    private final ArrayList<GLPageIndicatorMarker> mMarkers = new ArrayList<GLPageIndicatorMarker>();
    /**
     * -1 until a marker is first made active, so updateMarkers then shows every marker inactive.
     */
    private int mActive = -1;

    public GLPageIndicator(Context context) {
        this(context, null);
    }

    public GLPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRow = new LinearLayout(context);
        mRow.setOrientation(LinearLayout.HORIZONTAL);
        addView(mRow, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    public void addMarker(int index, PageIndicatorStyle style, boolean allowAnimations) {
        GLPageIndicatorMarker marker = (GLPageIndicatorMarker) LayoutInflater.from(getContext())
                .inflate(R.layout.page_indicator_glmarker, null);
        marker.setImageResources(style.activeRes, style.inactiveRes);
        // Clamped to the list's bounds: with 3 markers, index 7 appends at 3 and index -2 inserts
        // at 0.
        index = Math.max(0, Math.min(index, mMarkers.size()));
        // The list and the row are changed with the same index so marker i is always the row's
        // child i.
        mMarkers.add(index, marker);
        mRow.addView(marker, index);
    }

    /** Shows each marker in its state, without animation. */
    public void updateMarkers() {
        for (int i = 0; i < mMarkers.size(); i++) {
            if (i == mActive) {
                mMarkers.get(i).setActive(true);
            } else {
                mMarkers.get(i).setInactive(true);
            }
        }
    }

    public void setActiveMarker(int index) {
        // An index out of range, or the one already active, changes nothing.
        if (index < 0 || index >= mMarkers.size() || index == mActive) {
            return;
        }
        if (mActive >= 0 && mActive < mMarkers.size()) {
            // The old index is checked again against the list size before the marker is
            // deactivated.
            mMarkers.get(mActive).setInactive(false);
        }
        mMarkers.get(index).setActive(false);
        mActive = index;
    }
}
