/*
 * Decides whether a ResultCacheEntry is out of date. It is Serializable, so it can be stored with
 * the entry.
 */
package com.telbenex.launcher.theme.base.result.cache;

import java.io.Serializable;

public interface CacheExpiryPolicy extends Serializable {
	boolean isExpired(ResultCacheEntry entry);
}
