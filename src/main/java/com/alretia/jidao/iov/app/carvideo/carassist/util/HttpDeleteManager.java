package com.alretia.jidao.iov.app.carvideo.carassist.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Deletions of files on a dash camera, one at a time off the main thread.
 */
public class HttpDeleteManager {
    private static HttpDeleteManager sInstance;
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public static void create() {
        if (sInstance == null) {
            sInstance = new HttpDeleteManager();
        }
    }

    public static HttpDeleteManager getInstance() {
        return sInstance;
    }

    public void submit(Runnable task) {
        mExecutor.submit(task);
    }
}
