// Stand-in for XUpdate's HTTP service interface (the app's OKHttpUpdateHttpService implements it).
package com.xuexiang.xupdate.proxy;

import java.io.File;

public interface IUpdateHttpService {
    /** Saves url as path/fileName; the callback may run on any thread. */
    void download(String url, String path, String fileName, DownloadCallback callback);

    interface DownloadCallback {
        void onStart();

        /** progress 0..1 of total bytes. */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
