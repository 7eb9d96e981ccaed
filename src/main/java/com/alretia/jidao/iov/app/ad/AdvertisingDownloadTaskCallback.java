package com.alretia.jidao.iov.app.ad;

import com.alretia.jidao.iov.app.util.Log;

import java.io.File;

/**
 * Told when an ad picture download ends. The launch screen only needs the file on disk for the
 * next start, so this one just logs.
 */
public class AdvertisingDownloadTaskCallback {

    public void onFinish(boolean success, File file) {
        Log.i("ad", (success ? "广告下载完成：" : "广告下载失败：") + file);
    }
}
