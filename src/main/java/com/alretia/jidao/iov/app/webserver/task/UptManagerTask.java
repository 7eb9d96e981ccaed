/*
 * Describes the POST request for UserWebUrl.UPT_MANAGER with a team id and a user id; its reply
 * goes to a plain BaseCallback, with no typed result.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;
import com.cc680.http.callback.BaseCallback;

/**
 * 更换团队管理员
 */
public class UptManagerTask extends BaseTask {
    public UptManagerTask(boolean async, BodyJO body, BaseCallback callBack) {
        super(TaskType.POST, UserWebUrl.UPT_MANAGER, async, body, callBack, null);
    }

    public static class BodyJO {
        public String teamId;
        public String userId;
    }
}
