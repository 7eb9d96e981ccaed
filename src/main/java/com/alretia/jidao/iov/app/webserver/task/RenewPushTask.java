/*
 * POSTs the device's push token with an int type naming its push channel. The reply goes to a
 * plain BaseCallback with no typed result.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;
import com.cc680.http.callback.BaseCallback;

/**
 * 上报推送 token (type 2 = 华为)
 */
public class RenewPushTask extends BaseTask {
    public RenewPushTask(boolean async, BodyJO body, BaseCallback callBack) {
        super(TaskType.POST, UserWebUrl.RENEW_PUSH, async, body, callBack, null);
    }

    public static class BodyJO {
        public String token;
        public int type;
    }
}
