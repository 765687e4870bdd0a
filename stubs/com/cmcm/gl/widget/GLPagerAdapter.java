// Stand-in for the GL view toolkit's pager adapter (the support-library PagerAdapter contract).
package com.cmcm.gl.widget;

import com.cmcm.gl.view.GLView;
import com.cmcm.gl.view.GLViewGroup;

public abstract class GLPagerAdapter {
    private GLViewPager mPager;

    public abstract int getCount();

    public abstract Object instantiateItem(GLViewGroup container, int position);

    public abstract void destroyItem(GLViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(GLView view, Object object);

    public void notifyDataSetChanged() {
        if (mPager != null) {
            mPager.populate();
        }
    }

    void setPager(GLViewPager pager) {
        mPager = pager;
    }
}
