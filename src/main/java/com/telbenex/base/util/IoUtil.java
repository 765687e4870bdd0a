/*
 * Small I/O helpers: a null-first string ordering, copying a stream into a file, and reading a
 * URL's body as text.
 */
package com.telbenex.base.util;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class IoUtil {

    /** Compares two strings, null first. */
    public static int compare(String a, String b) {
        // For example, compare(null, "a") gives -1 and compare(null, null) gives 0.
        if (a == null) {
            return b == null ? 0 : -1;
        }
        return b == null ? 1 : a.compareTo(b);
    }

    /** Copies the stream into the file; false when nothing could be written. */
    public static boolean save(String path, InputStream in) {
        if (in == null) {
            return false;
        }
        OutputStream out = null;
        try {
            // Truncates any file already at the path.
            out = new FileOutputStream(path);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // The input stream is left open; the caller closes it.
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    /** The body of a GET request as UTF-8 text, or null on any failure. */
    public static String fetch(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read each time out after 10 seconds, and the failure comes back as null.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            in.close();
            // All the bytes are decoded as UTF-8 whatever charset the server declares.
            return out.toString("UTF-8");
        } catch (Exception e) {
            // Also covers a malformed URL and a non-HTTP connection that fails the cast.
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
