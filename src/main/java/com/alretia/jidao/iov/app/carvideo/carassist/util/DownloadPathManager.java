/*
 * Maps a downloaded file name to its path in the download folder under Config's root; getInstance
 * is null before create.
 */
package com.alretia.jidao.iov.app.carvideo.carassist.util;

import com.alretia.jidao.iov.app.carvideo.carassist.Config;

import java.io.File;

/**
 * Where files downloaded from a dash camera are saved.
 */
public class DownloadPathManager {
    private static DownloadPathManager sInstance;

    public static void create() {
        sInstance = new DownloadPathManager();
    }

    public static DownloadPathManager getInstance() {
        return sInstance;
    }

    public File getDownloadFile(String fileName) {
        // Only builds the path; the folder itself is made by Config.mkDirs.
        return new File(new File(Config.getRootDir(), "download"), fileName);
    }
}
