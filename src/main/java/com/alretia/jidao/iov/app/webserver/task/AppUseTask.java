/*
 * Posts to the app-use URL with no body and passes the callback through as a plain BaseCallback,
 * so no typed reply is parsed.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;
import com.cc680.http.callback.BaseCallback;

/**
 * APP 使用记录
 */
public class AppUseTask extends BaseTask {
    public AppUseTask(boolean async, BaseCallback callBack) {
        super(TaskType.POST, UserWebUrl.APP_USE, async, null, callBack, null);
    }
}
