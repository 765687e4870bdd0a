/*
 * Pager adapter that shows each bitmap in the owning ThemePreviewView's bitmaps list as a
 * BitmapItemView page. The page count follows that list and is zero while it is null. A new view
 * is built in instantiateItem and removed in destroyItem, and that view is the key object, which
 * is why isViewFromObject compares by identity. Each page forwards its clicks to the owner.
 */
package com.telbenex.launcher.theme.base;

import android.graphics.Bitmap;

import com.cmcm.gl.view.GLView;
import com.cmcm.gl.view.GLViewGroup;
import com.cmcm.gl.widget.GLFrameLayout;
import com.cmcm.gl.widget.GLPagerAdapter;
import com.telbenex.launcher.theme.base.view.BitmapItemView;

class ThemePreviewAdapter extends GLPagerAdapter {

    final ThemePreviewView owner;

    /**
     * -1 is MATCH_PARENT for both width and height; this one params object is shared by every page
     * view.
     */
    private GLFrameLayout.LayoutParams layoutParams = new GLFrameLayout.LayoutParams(
            -1, -1);

    ThemePreviewAdapter(ThemePreviewView owner) {
        this.owner = owner;
    }

    @Override
    public void destroyItem(GLViewGroup container, int position, Object object) {
        container.removeView((GLView) object);
    }

    @Override
    public int getCount() {
        return owner.bitmaps == null ? 0 : owner.bitmaps.size();
    }

    @Override
    public Object instantiateItem(GLViewGroup container, final int position) {
        return createItemView(container, position);
    }

    @Override
    public boolean isViewFromObject(GLView view, Object object) {
        return view == object;
    }

    public GLView createItemView(GLViewGroup parent, final int position) {
        BitmapItemView itemView = new BitmapItemView(owner.getContext());
        itemView.setOnClickListener(owner);

        // The list element at position must exist and be a Bitmap, or the get or the cast fails.
        itemView.setBitmap((Bitmap) owner.bitmaps.get(position));
        parent.addView(itemView, layoutParams);

        return itemView;
    }

}
