/*
 * Full-screen black preview that pages through theme images with a GLViewPager. setPreviewBitmaps
 * unwraps the given drawables into the bitmap list, tells the adapter the data changed and jumps
 * to the requested page. Clicks are passed on to an optional ClickCallback and ignored when none
 * is set.
 */
package com.telbenex.launcher.theme.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.cmcm.gl.view.GLView;
import com.cmcm.gl.widget.GLFrameLayout;
import com.cmcm.gl.widget.GLViewPager;

import java.util.ArrayList;
import java.util.List;

public class ThemePreviewView extends GLFrameLayout implements GLView.OnClickListener {
    private GLViewPager viewPager;
    private ThemePreviewAdapter adapter;
    List bitmaps;
    private ClickCallback clickCallback;
    boolean loaded = false;

    public ThemePreviewView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        viewPager = new GLViewPager(getContext());
        // Keeps two pages on each side of the current one alive in the pager.
        viewPager.setOffscreenPageLimit(2);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bitmaps = new ArrayList();
        adapter = new ThemePreviewAdapter(this);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new PreviewPageChangeListener(this));
    }

    @Override
    public void onClick(final GLView glView) {
        if (clickCallback != null) {
            clickCallback.onClick();
        }
    }

    /**
     * Every drawable must be a BitmapDrawable or the cast throws. The adapter is notified before
     * setCurrentItem so the pager knows the new page count when it moves to currPos.
     */
    public void setPreviewBitmaps(int currPos, List drawables) {
        bitmaps.clear();
        for (Drawable drawable : (List<Drawable>) drawables) {
            bitmaps.add(((BitmapDrawable) drawable).getBitmap());
        }
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(currPos);
    }

    public void setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }
}
