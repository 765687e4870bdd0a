/*
 * Wraps an input stream and adds to bytesRead each byte that the read calls return. End of stream
 * (-1) is not counted.
 */
package com.telbenex.launcher.theme.base.result.cache;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** An InputStream that counts the number of bytes read. */
class CountingInputStream extends FilterInputStream {
    int bytesRead = 0;

    CountingInputStream(InputStream in) {
        super(in);
    }

    @Override
    public int read() throws IOException {
        int result = super.read();
        if (result != -1) {
            ++bytesRead;
        }
        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // Adds the count actually returned, not the requested length. For example, a 10-byte
        // request that yields 3 bytes adds 3, and a return of 0 adds nothing.
        int result = super.read(buffer, offset, length);
        if (result != -1) {
            bytesRead += result;
        }
        return result;
    }
}
