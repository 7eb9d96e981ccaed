/*
 * Describes a POST request for UserWebUrl.LOGOUT with a null body, so it carries no parameters;
 * the callback receives a field-less ResJO.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

/**
 * 退出登录
 */
public class UserLogoutTask extends BaseTask {
    public UserLogoutTask(boolean async, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, UserWebUrl.LOGOUT, async, null, callBack, null);
    }

    public final static class ResJO {
    }
}
