package com.alretia.jidao.iov.app.carvideo.carassist.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests to a dash camera, one at a time off the main thread.
 */
public class HttpRequestManager {
    private static HttpRequestManager sInstance;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public static void create() {
        if (sInstance == null) {
            sInstance = new HttpRequestManager();
        }
    }

    public static HttpRequestManager getInstance() {
        return sInstance;
    }

    public void submit(Runnable task) {
        mExecutor.submit(task);
    }
}
