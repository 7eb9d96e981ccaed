package com.alretia.jidao.iov.app.webserver;

import android.content.Context;

import com.alretia.jidao.iov.app.webserver.task.BaseTask;

/**
 * Base of the service singletons: keeps the application context and sends tasks.
 */
public abstract class WebService {
    protected final Context mContext;

    protected WebService(Context context) {
        mContext = context;
    }

    protected static void send(BaseTask task) {
        OkHttpManager.getInstance().execute(task);
    }
}
