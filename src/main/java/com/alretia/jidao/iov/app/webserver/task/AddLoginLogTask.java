/*
 * Posts to the login-log URL with no body and passes the callback through as a plain BaseCallback,
 * so no typed reply is parsed.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;
import com.cc680.http.callback.BaseCallback;

/**
 * 登录日志
 */
public class AddLoginLogTask extends BaseTask {
    public AddLoginLogTask(boolean async, BaseCallback callBack) {
        super(TaskType.POST, UserWebUrl.ADD_LOGIN_LOG, async, null, callBack, null);
    }
}
