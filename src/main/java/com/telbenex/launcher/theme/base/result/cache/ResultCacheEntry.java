/*
 * Serializable page of result items with paging and cache metadata: page number, totals, next-page
 * URL, cache key, title and a completion flag. Expiry is decided by an optional CacheExpiryPolicy,
 * with a 30-minute age check on timestamp as the fallback.
 */
package com.telbenex.launcher.theme.base.result.cache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResultCacheEntry implements Serializable {
	private static final long serialVersionUID = 8097823985800169186L;

	/**
	 * 30 * 60 * 1000 = 1,800,000 ms.
	 */
	private static final long EXPIRY_MS = 30 * 60 * 1000;

	/**
	 * Pages start at 1. totalPages starts at -1, and totalCount at 0, until they are set.
	 */
	private int page = 1;
	private String url;
	private String title = null;

	private String cacheKey = null;
    
	private List items = new ArrayList();

    private String nextPageUrl = null;

    /**
     * Defaults to 0, so canLoadMore returns false until setMaxItems is called.
     */
    private int maxItems;
	private int totalCount = 0;
	private int totalPages = -1;
    
    /**
     * Defaults to 0, so without a policy or a setTimestamp call, isExpired returns true.
     */
    private long timestamp;
	private boolean complete = false;

	private CacheExpiryPolicy expiryPolicy;

	public void setMaxItems(int maxItems) {
		this.maxItems = maxItems;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isComplete() {
		return complete;
	}

	public int getPage() {
		return page;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public String getUrl() {
		return url;
	}

	public List getItems() {
		return items;
	}

	public void setPage(int value) {
		page = value;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setExpiryPolicy(CacheExpiryPolicy expiryPolicy) {
		this.expiryPolicy = expiryPolicy;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setItems(List items) {
		this.items = items;
	}

	public void setComplete(boolean complete) {
		this.complete = complete;
	}

	public String getNextPageUrl() {
		return nextPageUrl;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public void setCacheKey(String cacheKey) {
		this.cacheKey = cacheKey;
	}

	public int getMaxItems() {
		return maxItems;
	}
    
    public boolean canLoadMore() {
    	// True only when items is non-null and holds fewer than maxItems entries. For example, 20
    	// items with maxItems 50 gives true, while 50 items gives false.
    	return getItems() != null && getItems().size() < getMaxItems();
    }

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	public void setNextPageUrl(String nextPageUrl) {
		this.nextPageUrl = nextPageUrl;
	}

	public boolean isExpired() {
		// A set policy fully replaces the age check. Without one, an entry stamped 1,800,001 ms
		// ago is expired and one stamped 1,800,000 ms ago is not.
		return (expiryPolicy != null) ? expiryPolicy.isExpired(this) : ((System.currentTimeMillis() - timestamp) > EXPIRY_MS);
	}

	public String getCacheKey() {
		return cacheKey;
	}

	public String getTitle() {
		return title;
	}
}
