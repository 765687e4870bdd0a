/*
 * Wraps an InputStream and keeps a running total, in bytesRead, of the bytes actually handed to
 * callers, so other code can learn how much was consumed.
 */
package com.network.http.toolbox;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

class CountingInputStream extends FilterInputStream {

    /**
     * 已经读取的byte字节数
     */
    int bytesRead = 0;

    CountingInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        int result = super.read();
        // A result of -1 marks end of stream and must not be added, or the count would drop by
        // one.
        if (result != -1) {
            bytesRead++;
        }
        return result;
    }

    @Override
    public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int result = super.read(buffer, byteOffset, byteCount);
        if (result != -1) {
            bytesRead += result;
        }
        return result;
    }
}
