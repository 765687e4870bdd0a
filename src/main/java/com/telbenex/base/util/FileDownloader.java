/*
 * Streams an HTTP download into a file in 8 KB reads, reporting each read to the listener and
 * stopping at a cancel.
 */
package com.telbenex.base.util;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {

    /** Downloads url into the file at path; the bytes written, or -1 on failure or cancel. */
    public static int download(String url, String path, ProgressListener listener) {
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            // Called before connecting, so it fires even when the request then fails.
            listener.onStart();
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return -1;
            }
            // -1 when the server sends no length, and passed on to onProgress as it is.
            int total = conn.getContentLength();
            in = conn.getInputStream();
            // Truncates any file already at the path.
            out = new FileOutputStream(path);
            byte[] buf = new byte[8192];
            int done = 0;
            int n;
            while ((n = in.read(buf)) != -1) {
                if (listener.isCanceled()) {
                    // A cancel or error leaves whatever was already written in the file.
                    return -1;
                }
                out.write(buf, 0, n);
                done += n;
                listener.onProgress(done, total);
            }
            return done;
        } catch (Exception e) {
            return -1;
        } finally {
            // Streams close before the connection is disconnected, and a failed close is
            // swallowed.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                // ignore
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
