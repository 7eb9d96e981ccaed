/*
 * A process-wide single-thread queue for download tasks; create builds it once, and later calls
 * keep the first instance.
 */
package com.alretia.jidao.iov.app.carvideo.carassist.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads of dash-camera files, one at a time off the main thread.
 */
public class HttpDownloadManager {
    private static HttpDownloadManager sInstance;
    /**
     * One worker thread, so tasks run in submit order and never overlap.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public static void create() {
        if (sInstance == null) {
            sInstance = new HttpDownloadManager();
        }
    }

    public static HttpDownloadManager getInstance() {
        return sInstance;
    }

    public void submit(Runnable task) {
        // The returned Future is dropped, so an exception in a task is not rethrown here.
        mExecutor.submit(task);
    }
}
