package com.alretia.jidao.iov.app.carvideo.common;

import android.content.Context;

import java.io.File;

/**
 * Video thumbnails, cached as files in the app's cache folder.
 */
public class ThumbnailCacheManager {
    private static File sCacheDir;

    public static void initialize(Context context) {
        sCacheDir = new File(context.getCacheDir(), "thumbnail");
        sCacheDir.mkdirs();
    }

    public static File getThumbnailFile(String name) {
        return new File(sCacheDir, name);
    }
}
