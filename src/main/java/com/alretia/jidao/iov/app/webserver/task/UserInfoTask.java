/*
 * Describes a GET request for UserWebUrl.USR_INFO whose body holds only a teamId. The callback is
 * typed to receive a UserInfoEntity rather than a task-specific ResJO.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.user.UserInfoEntity;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

/**
 * 当前用户信息 in the team
 */
public class UserInfoTask extends BaseTask {
    public UserInfoTask(boolean async, BodyJO body, MyAppServerCallBack<UserInfoEntity> callBack) {
        super(TaskType.GET, UserWebUrl.USR_INFO, async, body, callBack, null);
    }

    public static class BodyJO {
        public String teamId;
    }
}
