/*
 * Extends ResultCacheEntry with a stored hasMore flag, and answers canLoadMore from the inherited
 * complete flag rather than from hasMore.
 */
package com.telbenex.launcher.theme.base.result.cache;

public class CachedResult extends ResultCacheEntry {
    private boolean hasMore;

    private int status = 2;

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    @Override
    public boolean canLoadMore() {
        return this.isComplete();
    }

}
