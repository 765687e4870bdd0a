package com.telbenex.launcher.theme.base.result.cache;

/**
 * How a list is loaded: from the caches first, page 1 from the network, or the next page.
 */
public enum LoadType {
    LoadCache, Refresh, LoadMore
}
