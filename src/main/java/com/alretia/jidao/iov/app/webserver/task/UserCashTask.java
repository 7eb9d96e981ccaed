/*
 * Describes a GET request for UserWebUrl.USER_CASH that passes null as its body, so it carries no
 * parameters; the callback is typed to receive a UserCash.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.user.UserCash;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

/**
 * 提现账号
 */
public class UserCashTask extends BaseTask {
    public UserCashTask(boolean async, MyAppServerCallBack<UserCash> callBack) {
        super(TaskType.GET, UserWebUrl.USER_CASH, async, null, callBack, null);
    }
}
