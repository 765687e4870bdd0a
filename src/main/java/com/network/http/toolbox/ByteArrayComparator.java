package com.network.http.toolbox;

import java.util.Comparator;

/** Orders byte[] buffers by length, shortest first (ByteArrayPool's size list). */
class ByteArrayComparator implements Comparator<byte[]> {
    @Override
    public int compare(byte[] lhs, byte[] rhs) {
        return lhs.length - rhs.length;
    }
}
