/*
 * A hash-chain entry that holds its key weakly and its value strongly. It is built for the table
 * that HashIterator walks. The key's hash is cached at construction, so the entry can still be
 * hashed and unlinked after the key has been collected. The ReferenceQueue passed to WeakReference
 * is told when the key is cleared.
 */
package com.cmcm.gl.engine.texture;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Map;

final class HashEntry extends WeakReference implements Map.Entry {
    /**
     * Next entry in the same bucket, followed by HashIterator.
     */
    HashEntry next;
    /**
     * Separates a real null key from one cleared by the collector, since get() returns null for
     * both.
     */
    boolean nullKey;
    int hash;
    Object value;

    HashEntry(Object key, Object vl, ReferenceQueue queue) {
        super(key, queue);
        nullKey = (key == null);
        hash = (nullKey) ? 0 : key.hashCode();
        value = vl;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }

        Map.Entry entry = (Map.Entry) o;
        // Read once, because the collector may clear the key between calls.
        Object key = get();
        return (key == null ? key == entry.getKey() : key.equals(entry.getKey()))
                && (value == null ? value == entry.getValue() : value.equals(entry.getValue()));
    }

    @Override
    public Object getKey() {
        return get();
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        return hash ^ ((value == null) ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return get() + "=" + value;
    }

    @Override
    public Object setValue(Object object) {
        Object oldValue = value;
        value = object;
        return oldValue;
    }
}
