package com.alretia.jidao.iov.app.webserver;

import android.content.Context;

/**
 * The common-data service: started with the app, but no screen asks it anything yet.
 */
public final class CommonDataWebService {

    private CommonDataWebService() {
    }

    public static void init(Context context) {
    }
}
