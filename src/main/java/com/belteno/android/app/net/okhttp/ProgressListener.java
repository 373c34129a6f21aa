package com.belteno.android.app.net.okhttp;

/**
 * Reports how many bytes of an upload have been written.
 */
public interface ProgressListener {
    void onProgress(long progress, long total, boolean done);
}
