/*
 * Pager adapter over the detail screen's previews list. Each page is a new image view filling the
 * container: it is added on instantiate and removed on destroy, and the view itself serves as the
 * page key.
 */
package com.telbenex.launcher.theme.base.view;

import android.graphics.drawable.Drawable;

import com.cmcm.gl.view.GLView;
import com.cmcm.gl.view.GLViewGroup;
import com.cmcm.gl.widget.GLFrameLayout;
import com.cmcm.gl.widget.GLImageView;
import com.cmcm.gl.widget.GLPagerAdapter;

/**
 * One full-size page per preview drawable of the detail screen.
 */
class ThemePreviewAdapter extends GLPagerAdapter {
    final ThemeDetail detail;

    ThemePreviewAdapter(ThemeDetail detail) {
        this.detail = detail;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager stays empty until previews are set.
        return detail.previews == null ? 0 : detail.previews.size();
    }

    @Override
    public Object instantiateItem(GLViewGroup container, int position) {
        GLImageView page = new GLImageView(detail.getContext());
        // The position indexes previews directly, and each element must be a Drawable.
        page.setImageDrawable((Drawable) detail.previews.get(position));
        container.addView(page, new GLFrameLayout.LayoutParams(GLFrameLayout.LayoutParams.MATCH_PARENT,
                GLFrameLayout.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(GLViewGroup container, int position, Object object) {
        container.removeView((GLView) object);
    }

    @Override
    public boolean isViewFromObject(GLView view, Object object) {
        return view == object;
    }
}
