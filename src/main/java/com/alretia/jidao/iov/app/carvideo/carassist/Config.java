package com.alretia.jidao.iov.app.carvideo.carassist;

import java.io.File;

/**
 * Folders of the dash-camera assistant, under the app's files folder.
 */
public class Config {

    public static File getRootDir() {
        return new File(Custom.getContext().getFilesDir(), "carassist");
    }

    public static void mkDirs() {
        new File(getRootDir(), "download").mkdirs();
        new File(getRootDir(), "thumbnail").mkdirs();
    }
}
