package com.alretia.jidao.iov.app.carvideo.carassist;

import android.content.Context;

/**
 * Dash-camera assistant: the application context its managers work with.
 */
public class Custom {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
