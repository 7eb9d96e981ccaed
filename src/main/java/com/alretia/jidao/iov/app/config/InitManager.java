package com.alretia.jidao.iov.app.config;

import android.content.Context;

import java.io.File;

/**
 * Start-up work that needs no user consent: the app's private folders.
 */
public class InitManager {
    private static final InitManager INSTANCE = new InitManager();

    private InitManager() {
    }

    public static InitManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The start-up ad pictures are kept here (LocalFliePathConfig.getADSavePath).
        new File(context.getFilesDir(), "ad").mkdirs();
    }
}
