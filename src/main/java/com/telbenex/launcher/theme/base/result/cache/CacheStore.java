package com.telbenex.launcher.theme.base.result.cache;

/**
 * Values are stored as Object, so callers must cast what get returns back to the type they stored.
 * A mismatched cast fails only at run time, not when the entry is put.
 */
interface CacheStore {

    /**
     * Save data into cache.
     *
     * @param key the key to associate the data with
     * @param data the data to put into cache
     * @return true if successfully put into cache
     */
    boolean put(String key, Object data);

    /**
     * Save data into cache for a given duration.
     *
     * @param key the key to associate the data with
     * @param data the data to put into cache
     * @param duration how long to keep the data cached
     * @return true if successfully put into cache
     */
    boolean put(String key, Object data, long duration);

    /**
     * Get data from cache.
     *
     * @param key the key associated the cached data with
     * @return the object of cached data
     */
    Object get(String key);

    /**
     * Get byte array from cache.
     *
     * @param key the key associated the cached data with
     * @return the cached data represented in byte array
     */
    byte[] getBytes(String key);

    /**
     * Check if data cache contains a certain key.
     *
     * @param key the search key
     * @return true if a cached entry exists corresponding to the key.
     */
    boolean contains(String key);

    /** Remove all entries from cache. */
    void clear();

    /**
     * Test whether cache is empty or not.
     *
     * @return true if cache is empty
     */
    boolean isEmpty();

    /**
     * Remove cached data corresponding to key.
     *
     * @param key key associated with the cached data to be removed
     * @return true if data corresponding to key is deleted
     */
    boolean remove(String key);
}
