/*
 * Computes an MD5 digest of a file or stream and writes its 16 bytes as 32 lower-case hex digits.
 */
package com.telbenex.base.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 digests as lower-case hex; null when the data can't be read.
 */
public class ShapeNode {

    public static String digest(File file) {
        InputStream input = null;
        try {
            input = new FileInputStream(file);
            // The stream overload catches its own errors, so the IOException here comes only from
            // opening the file.
            return digest(input);
        } catch (IOException e) {
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Reads the stream to its end but does not close it; the caller owns it.
     */
    public static String digest(InputStream input) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            // Stops on -1 at the end, and also on a read that returns 0.
            while ((n = input.read(buffer)) > 0) {
                md5.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : md5.digest()) {
                // Masking makes the byte unsigned, so -1 prints as ff and each byte gives exactly
                // two digits.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
