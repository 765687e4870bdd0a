/*
 * Walks the WeakValueMap bucket table in index order and down each chain. It skips entries whose
 * weak key has been collected and passes each live entry to an EntryMapper, which produces what
 * next() returns. The iterator fails fast: next and remove compare the map's modCount with the
 * count seen at construction. remove also unlinks the last entry returned.
 */
package com.cmcm.gl.engine.texture;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

class HashIterator implements Iterator {
    final WeakValueMap map;
    final EntryMapper view;
    private HashEntry nextEntry;
    /**
     * Holds the upcoming key strongly, so the collector cannot clear it between hasNext() and
     * next().
     */
    private Object nextKey;
    private int index;
    private int expectedModCount;
    private HashEntry lastReturned;

    HashIterator(WeakValueMap hm, EntryMapper mapper) {
        this.map = hm;
        index = 0;
        view = mapper;
        expectedModCount = hm.modCount;
    }

    /*
     * This method also has the side effect of moving ahead to the next entry if
     * the current one has been exhausted.
     */
    @Override
    public boolean hasNext() {
        // The fast path: a pending entry whose key was already pinned, or a true null key, is
        // ready as it is.
        if (nextEntry != null
                && (nextKey != null || nextEntry.nullKey))
            return true;
        while (true) {
            if (nextEntry == null) {
                // Skips empty buckets. index always points past the bucket just read.
                while (index < map.table.length
                        && (nextEntry = map.table[index++]) == null) {
                }
                if (nextEntry == null)
                    return false;
            }
            // A null get() without nullKey means the key was collected, so the iterator moves down
            // the chain and tries again.
            if ((nextKey = nextEntry.get()) == null && !nextEntry.nullKey) {
                nextEntry = nextEntry.next;
                continue;
            }
            return true;
        }
    }

    @Override
    public Object next() {
        if (expectedModCount == map.modCount) {
            if (hasNext()) {
                lastReturned = nextEntry;
                nextEntry = lastReturned.next;
                Object result = view.apply(lastReturned);
                // Drops the pin so the next hasNext() reads a fresh key.
                nextKey = null;
                return result;
            }
            throw new NoSuchElementException();
        }
        throw new ConcurrentModificationException();
    }

    @Override
    public void remove() {
        if (expectedModCount == map.modCount) {
            if (lastReturned != null) {
                map.unlinkEntry(lastReturned);
                lastReturned = null;
                // Keeps this iterator's own removal from tripping the modCount check in next().
                expectedModCount++;
                return;
            }
            // Thrown when remove() comes before any next() or twice for the same element.
            throw new IllegalStateException();
        }
        throw new ConcurrentModificationException();
    }
}
