/*
 * Hash map with separate chaining whose entries are reference objects registered with
 * referenceQueue; entry.get() yields the key, and a null key is an entry flagged nullKey in bucket
 * 0. Lookups pick a bucket by (hash & 0x7FFFFFFF) % table.length and walk its chain comparing
 * key.equals(entry.get()). put doubles the table once size exceeds threshold. drainClearedValues
 * polls the queue for entries whose referents were cleared, unlinks them and returns their values,
 * and clear also empties the queue.
 */
package com.cmcm.gl.engine.texture;

import java.lang.ref.ReferenceQueue;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WeakValueMap extends AbstractMap implements Map {

    private static final int DEFAULT_CAPACITY = 16;

    Collection cachedValues;

    /**
     * Incremented on every structural change: insert, removal, unlink or clear.
     */
    volatile int modCount;

    Set cachedKeySet;

    private int threshold;

    ArrayList clearedValues = new ArrayList();
    int size;

    HashEntry[] table;

    /**
     * Load factor times 10000 kept as an int, e.g. 0.75f is stored as 7500.
     */
    private final int loadFactor;

    private final ReferenceQueue referenceQueue;

    public WeakValueMap() {
        this(DEFAULT_CAPACITY);
    }

    public WeakValueMap(int capacity) {
        super();
        if (capacity < 0) {
            throw new IllegalArgumentException();
        }
        size = 0;
        // A zero capacity becomes 1 so the modulo in lookups never divides by zero.
        table = createTable(capacity == 0 ? 1 : capacity);
        loadFactor = 7500; // Default load factor 0.75, scaled by 10000
        updateThreshold();
        referenceQueue = new ReferenceQueue();
    }

    public WeakValueMap(int capacity, float loadFactor) {
        super();
        if ((capacity < 0) || (!(loadFactor > 0.0f))) {
            throw new IllegalArgumentException();
        }
        size = 0;
        table = createTable(capacity == 0 ? 1 : capacity);
        this.loadFactor = (int) (10000 * loadFactor);
        updateThreshold();
        referenceQueue = new ReferenceQueue();
    }

    public WeakValueMap(Map map) {
        // Small maps get 11 buckets; a map of 10 entries gets 20 buckets and threshold 15, so
        // copying it needs no rehash.
        this((map.size() < 6 ? 11 : map.size() * 2));
        putAllInternal(map);
    }

    private void putAllInternal(Map map) {
        if (map.entrySet() != null) {
            super.putAll(map);
        }
    }

    private static HashEntry[] createTable(int size) {
        return new HashEntry[size];
    }

    private void updateThreshold() {
        // The product is taken in long so a large table times 7500 cannot overflow; 16 buckets at
        // 7500 give threshold 12.
        threshold = (int) ((long) table.length * loadFactor / 10000);
    }

    private void rehash() {
        int newCapacity = table.length * 2;
        if (newCapacity == 0) {
            newCapacity = 1;
        }

        HashEntry[] newTable = createTable(newCapacity);

        // Each entry moves to the head of its new chain, so chain order is reversed; null-key
        // entries always go to bucket 0.
        for (int i = 0; i < table.length; i++) {
            HashEntry entry = table[i];

            while (entry != null) {
                int index;
                if (entry.nullKey) {
                    index = 0;
                } else {
                    index = (entry.hash & 0x7FFFFFFF) % newCapacity;
                }
                HashEntry next = entry.next;
                entry.next = newTable[index];
                newTable[index] = entry;
                entry = next;
            }
        }
        table = newTable;
        updateThreshold();
    }

    public void clear() {
        if (size > 0) {
            size = 0;
            Arrays.fill(table, null);
            modCount++;
            // Poll until we don't have any reference left
            while (referenceQueue.poll() != null) {
            }
        }
    }

    public boolean containsKey(Object key) {
        return (findEntry(key) != null);
    }

    public boolean containsValue(Object value) {
        sync();

        if (value != null) {
            for (int i = table.length; --i >= 0;) {
                HashEntry entry = table[i];
                while (entry != null) {
                    // Only entries whose key is still reachable, or the null-key entry, are
                    // counted as holding the value.
                    if ((entry.get() != null) || entry.nullKey) {
                        if (value.equals(entry.value)) {
                            return true;
                        }
                    }
                    entry = entry.next;
                }
            }
        } else {
            for (int i = table.length; --i >= 0;) {
                HashEntry entry = table[i];
                while (entry != null) {
                    if ((entry.get() != null) || entry.nullKey) {
                        if (entry.value == null) {
                            return true;
                        }
                    }
                    entry = entry.next;
                }
            }
        }
        return false;
    }

    public Set entrySet() {
        sync();
        return new EntrySet(this);
    }

    public Object get(Object key) {
        sync();

        if (key != null) {
            int hash = key.hashCode();
            int index = (hash & 0x7FFFFFFF) % table.length;
            HashEntry entry = table[index];

            while (entry != null) {
                if (key.equals(entry.get())) {
                    return entry.value;
                }
                entry = entry.next;
            }
        } else {
            // A null key has no hash code, so only bucket 0 is searched, for the entry flagged
            // nullKey.
            HashEntry entry = table[0];
            while (entry != null) {
                if (entry.nullKey) {
                    return entry.value;
                }
                entry = entry.next;
            }
        }
        return null;
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    public Set keySet() {
        sync();

        if (cachedKeySet == null) {
            cachedKeySet = new EntryMap(this);
        }
        return cachedKeySet;
    }

    public Object put(Object key, Object value) {
        HashEntry entry;
        int index;

        sync();
        if (key != null) {
            int hash = key.hashCode();
            index = (hash & 0x7FFFFFFF) % table.length;
            entry = table[index];

            while (entry != null && !(key.equals(entry.get()))) {
                entry = entry.next;
            }
        } else {
            entry = table[0];
            while (entry != null && !entry.nullKey) {
                entry = entry.next;
            }
            index = 0;
        }

        if (entry == null) {
            modCount++;
            // size grows before the check, so with 16 buckets the 13th new key rehashes to 32
            // buckets (threshold 24) and the bucket index must be recomputed for the new length.
            if (++size > threshold) {
                rehash();
                index = key == null ? 0 : (key.hashCode() & 0x7FFFFFFF) % table.length;
            }

            // The new entry goes to the head of its chain; on an existing key only the value is
            // replaced and the old value returned.
            entry = new HashEntry(key, value, referenceQueue);
            entry.next = table[index];
            table[index] = entry;
            return null;
        }

        Object result = entry.value;
        entry.value = value;
        return result;
    }

    @Override
    public void putAll(Map map) {
        putAllInternal(map);
    }

    public Object remove(Object key) {
        Object result;

        sync();
        // last tracks the predecessor so the found entry can be spliced out; null means it is the
        // chain head.
        HashEntry entry, last = null;
        int index = 0;
        if (key != null) {
            int hash = key.hashCode();
            index = (hash & 0x7FFFFFFF) % table.length;
            entry = table[index];

            while (entry != null && !(key.equals(entry.get()))) {
                last = entry;
                entry = entry.next;
            }
        } else {
            entry = table[0];
            while (entry != null && !entry.nullKey) {
                last = entry;
                entry = entry.next;
            }
        }

        if (entry != null) {
            modCount++;
            if (last == null) {
                table[index] = entry.next;
            } else {
                last.next = entry.next;
            }
            size--;
            result = entry.value;
        }
        else {
            result = null;
        }

        return result;
    }

    public int size() {
        sync();

        return size;
    }

    public Collection values() {
        sync();

        if (cachedValues == null) {
            cachedValues = new ValueCollection(this);
        }
        return cachedValues;
    }

    public List drainClearedValues() {
        // The same list instance is returned on every call, and each call clears it, so callers
        // must copy it to keep its contents.
        clearedValues.clear();
        HashEntry entry;
        while ((entry = (HashEntry) referenceQueue.poll()) != null) {
            clearedValues.add(entry.getValue());
            unlinkEntry(entry);
        }

        return clearedValues;
    }

    HashEntry findEntry(Object key) {
        HashEntry entry;
        sync();
        if (key != null) {
            int hash = key.hashCode();
            int index = (hash & 0x7FFFFFFF) % table.length;
            entry = table[index];

            while (entry != null) {
                if (key.equals(entry.get())) {
                    return entry;
                }
                entry = entry.next;
            }
            return null;
        }
        entry = table[0];
        while (entry != null) {
            if (entry.nullKey) {
                break;
            }
            entry = entry.next;
        }
        return entry;
    }

    void sync() {
    }

    void unlinkEntry(HashEntry toRemove) {
        // The bucket is recomputed from the stored hash, and the chain is searched by identity; if
        // the entry is no longer linked, nothing changes.
        int index = (toRemove.hash & 0x7FFFFFFF) % table.length;
        HashEntry prev = null;
        HashEntry current = table[index];
        while (current != null) {
            if (toRemove == current) {
                modCount++;
                if (prev == null) {
                    table[index] = current.next;
                } else {
                    prev.next = current.next;
                }
                size--;
                break;
            }
            prev = current;
            current = current.next;
        }
    }
}
