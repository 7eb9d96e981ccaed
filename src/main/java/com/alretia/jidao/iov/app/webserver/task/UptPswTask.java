/*
 * Describes the POST request for UserWebUrl.UPT_PWD. The body carries the mobile number, a code
 * and the password together, and the callback gets a field-less ResJO.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.url.UserWebUrl;

/**
 * 修改登录密码
 */
public class UptPswTask extends BaseTask {
    public UptPswTask(boolean async, BodyJO body, MyAppServerCallBack<ResJO> callBack) {
        super(TaskType.POST, UserWebUrl.UPT_PWD, async, body, callBack, null);
    }

    public static class BodyJO {
        public String mobile;
        public String code;
        public String password;
    }

    public final static class ResJO {
    }
}
