package com.alretia.jidao.iov.app.webserver.task;

import com.cc680.http.callback.BaseCallback;

/**
 * One request: GET sends the body's fields as query parameters, POST sends the body as JSON.
 * The last constructor argument is always null in this app and is ignored.
 */
public class BaseTask {
    public final TaskType type;
    public final String url;
    public final boolean async;
    public final Object body;
    public final BaseCallback callBack;

    public BaseTask(TaskType type, String url, boolean async, Object body, BaseCallback callBack, Object unused) {
        this.type = type;
        this.url = url;
        this.async = async;
        this.body = body;
        this.callBack = callBack;
    }
}
