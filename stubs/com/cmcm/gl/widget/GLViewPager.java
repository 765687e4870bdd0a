// Stand-in for the GL view toolkit's view pager: pages from a GLPagerAdapter side by side, one
// screen wide each; a horizontal drag of a fifth of the width turns the page.
package com.cmcm.gl.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.cmcm.gl.view.GLView;
import com.cmcm.gl.view.GLViewGroup;

public class GLViewPager extends GLViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private GLPagerAdapter mAdapter;
    private OnPageChangeListener mListener;
    private final SparseArray<Object> mItems = new SparseArray<Object>();
    private int mCurItem;
    private int mOffscreenLimit = 1;
    private float mDownX;
    private boolean mDragging;
    private final int mTouchSlop;

    public GLViewPager(Context context) {
        this(context, null);
    }

    public GLViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOffscreenPageLimit(int limit) {
        mOffscreenLimit = Math.max(1, limit);
        populate();
    }

    public void setAdapter(GLPagerAdapter adapter) {
        if (mAdapter != null) {
            for (int i = 0; i < mItems.size(); i++) {
                mAdapter.destroyItem(this, mItems.keyAt(i), mItems.valueAt(i));
            }
            mItems.clear();
            mAdapter.setPager(null);
        }
        mAdapter = adapter;
        mCurItem = 0;
        if (adapter != null) {
            adapter.setPager(this);
            populate();
        }
    }

    public GLPagerAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mListener = listener;
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    public void setCurrentItem(int item) {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        if (count == 0) {
            return;
        }
        item = Math.max(0, Math.min(count - 1, item));
        if (item == mCurItem) {
            return;
        }
        mCurItem = item;
        populate();
        if (mListener != null) {
            mListener.onPageSelected(item);
            mListener.onPageScrolled(item, 0f, 0);
        }
    }

    /** Keeps the pages within the offscreen limit of the current one, and only those. */
    void populate() {
        if (mAdapter == null) {
            return;
        }
        int count = mAdapter.getCount();
        int first = Math.max(0, mCurItem - mOffscreenLimit);
        int last = Math.min(count - 1, mCurItem + mOffscreenLimit);
        for (int i = mItems.size() - 1; i >= 0; i--) {
            int pos = mItems.keyAt(i);
            if (pos < first || pos > last) {
                mAdapter.destroyItem(this, pos, mItems.valueAt(i));
                mItems.removeAt(i);
            }
        }
        for (int pos = first; pos <= last; pos++) {
            if (mItems.get(pos) == null) {
                mItems.put(pos, mAdapter.instantiateItem(this, pos));
            }
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        for (int c = 0; c < getChildCount(); c++) {
            View child = getChildAt(c);
            for (int i = 0; i < mItems.size(); i++) {
                if (child instanceof GLView && mAdapter.isViewFromObject((GLView) child, mItems.valueAt(i))) {
                    child.offsetLeftAndRight((mItems.keyAt(i) - mCurItem) * width);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
            startDrag();
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    startDrag();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float dx = ev.getX() - mDownX;
                if (mDragging && Math.abs(dx) > getWidth() / 5f) {
                    setCurrentItem(dx < 0 ? mCurItem + 1 : mCurItem - 1);
                }
                if (mDragging) {
                    mDragging = false;
                    if (mListener != null) {
                        mListener.onPageScrollStateChanged(SCROLL_STATE_IDLE);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startDrag() {
        if (!mDragging) {
            mDragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
            if (mListener != null) {
                mListener.onPageScrollStateChanged(SCROLL_STATE_DRAGGING);
            }
        }
    }
}
