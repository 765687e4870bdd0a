/*
 * Parses a serialized nine-patch chunk, read in native byte order, into x and y division arrays, a
 * colors array and a padding rect. decode reads a flag byte and three count bytes that size the
 * arrays, checks the division counts, reads the padding between skipped words, and then fills the
 * arrays in order through readInts.
 */
package com.cmcm.gl.engine.ninepatch;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NinePatchChunk {

    public static final int UNPATCHED = 0;

    public static final int PATCHED = 1;

    public Rect padding = new Rect();

    public int[] xDivs;
    public int[] yDivs;
    public int[] colors;

    public static NinePatchChunk decode(byte[] chunk) {
        ByteBuffer buffer = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder());

        final byte wasDeserialized = buffer.get();
        // A leading zero byte means there is no patch data, and null is returned; any other value
        // continues.
        if (wasDeserialized == UNPATCHED) {
            return null;
        }

        final NinePatchChunk data = new NinePatchChunk();
        // Counts are signed bytes, so a value above 127 reads as negative and throws
        // NegativeArraySizeException.
        data.xDivs = new int[buffer.get()];
        data.yDivs = new int[buffer.get()];
        data.colors = new int[buffer.get()];

        // Division counts must be even and non-zero: a count of 3 throws "invalid nine-patch: 3".
        // The colors count is not checked.
        validateDivision(data.xDivs.length);
        validateDivision(data.yDivs.length);

        // skip 8 bytes
        buffer.getInt();
        buffer.getInt();

        // Padding is stored in the order left, right, top, bottom.
        data.padding.left = buffer.getInt();
        data.padding.right = buffer.getInt();
        data.padding.top = buffer.getInt();
        data.padding.bottom = buffer.getInt();

        //skip 4 bytes
        buffer.getInt();
        readInts(data.xDivs, buffer);
        readInts(data.yDivs, buffer);
        readInts(data.colors, buffer);
        return data;
    }

    private static void validateDivision(int length) {
        if (length == 0 || (length & 0x01) != 0) {
            throw new RuntimeException("invalid nine-patch: " + length);
        }
    }

    private static void readInts(final int[] array, ByteBuffer buffer) {
        int size = array.length;
        for (int i = 0; i < size; i++) {
            // Fills the whole array; a chunk that is too short throws BufferUnderflowException.
            array[i] = buffer.getInt();
        }
    }
}
