/*
 * Streams a download over one shared OkHttpClient into path/fileName and reports start, fractional
 * progress, the saved file or an error to XUpdate's callback. The request is enqueued, so every
 * callback after onStart runs on an OkHttp background thread.
 */
package com.alretia.jidao.iov.app.launch.xupdate;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * XUpdate's network part on OkHttp: downloads the new package to path/fileName, reporting progress.
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {
    private final OkHttpClient mClient = new OkHttpClient();

    @Override
    public void download(String url, String path, String fileName, final DownloadCallback callback) {
        final File file = new File(path, fileName);
        callback.onStart();
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx status or a missing body is turned into an IOException, so it ends
                    // in onError just like a network failure.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            // contentLength is -1 when the server sends no length, so progress is
                            // reported only when the total is known; for example, 4096 of 16384
                            // bytes gives 0.25.
                            if (total > 0) {
                                callback.onProgress(done / (float) total, total);
                            }
                        }
                    }
                    // This is reached only after both streams have closed, so the file is complete
                    // on disk.
                    callback.onSuccess(file);
                } catch (IOException e) {
                    callback.onError(e);
                }
            }
        });
    }
}
