/*
 * List view that reports two scroll events to a ResultListener: the last adapter item coming into
 * view, checked after every scroll, and the first drag. It keeps its own references to the layout
 * manager and the ShapeNode adapter so that onScrolled can query them. setManager and
 * setMineAdapter store these references and also install them on the view.
 */
package com.telbenex.launcher.theme.base.result;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ThemeResultRecycleView extends RecyclerView {

    private ShapeNode adapter;
    /**
     * May stay null, in which case both events are dropped.
     */
    private ResultListener loadMoreListener;
    private boolean loadRequested = false;
    private LinearLayoutManager layoutManager;


    public ThemeResultRecycleView(Context context) {
        super(context);
    }

    public ThemeResultRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemeResultRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadMoreListener(ResultListener listener) {
        this.loadMoreListener = listener;
    }

    public void setManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        setLayoutManager(this.layoutManager);
    }

    public void setMineAdapter(ShapeNode adapter) {
        this.adapter = adapter;
        setAdapter(this.adapter);
    }

    /**
     * The end test compares positions: with 10 items, a last visible position of 9 gives 9 + 1 ==
     * 10 and triggers onScrolledToEnd.
     */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Needs setManager and setMineAdapter called first. This check runs on every scroll
        // callback, so onScrolledToEnd can fire repeatedly while the condition holds.
        if (layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
            if (loadMoreListener != null) {
                loadMoreListener.onScrolledToEnd();
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // loadRequested is never reset, so onFirstDrag fires only on the first drag of this
        // view's lifetime.
        if (state == RecyclerView.SCROLL_STATE_DRAGGING && !loadRequested) {
            if (loadMoreListener != null) {
                loadMoreListener.onFirstDrag();
            }
            loadRequested = true;
        }
    }
}
