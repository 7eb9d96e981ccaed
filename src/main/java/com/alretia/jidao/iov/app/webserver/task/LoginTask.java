/*
 * POSTs mobile with either a password or a code, and the reply is a LoginResult.
 */
package com.alretia.jidao.iov.app.webserver.task;

import com.alretia.jidao.iov.app.webserver.callback.MyAppServerCallBack;
import com.alretia.jidao.iov.app.webserver.result.one.LoginResult;

/**
 * 登录或注册: password login, code login and register share body and reply
 */
public class LoginTask extends BaseTask {
    /**
     * The URL comes from the caller rather than being fixed as in most tasks, so the choice
     * between login modes and register is made entirely by the URL passed here.
     */
    public LoginTask(boolean async, String url, BodyJO body, MyAppServerCallBack<LoginResult> callBack) {
        super(TaskType.POST, url, async, body, callBack, null);
    }

    public static class BodyJO {
        public String mobile;
        public String password;
        public String code;
    }
}
