package com.telbenex.base.util;

/**
 * Progress of a FileDownloader transfer; a cancel stops it between reads.
 */
public interface ProgressListener {
    void onStart();

    void onProgress(int current, int total);

    boolean isCanceled();
}
